package org.aldanex;

import android.app.ListActivity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * File picker rooted at the SpeedREx folder on external storage. Choosing a file that opens puts
 * its whole text in hazirMetin and closes the activity.
 */
public class Metinler extends ListActivity {
Context context = this;
InputStream is;
BufferedReader buffer;
String dosya;
TextView tv;
public static String hazirMetin = "";
String okunanMetin="";
String dizin="";
InputStream stream;
InputStream inputStream;

@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);

File mFile = new File("/sdcard/SpeedREx");
// Creates the folder if it is missing. An existing folder is left as it is.
mFile.mkdir();

// This local dizin is the absolute root. The field of the same name holds the relative sub-path,
// which is empty at the root.
String dizin = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "SpeedREx";      
File metin = new File(dizin);
ListDir(metin);
}

private List<String> fileList = new ArrayList<String>();

@Override
protected void onListItemClick(ListView l, View v, int position, long id) {
FileInputStream fr = null;

// The path is built from root + sub-path + entry name, so dizin must end with "/" whenever it is
// not empty.
File selected = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "SpeedREx"+"/"+dizin+fileList.get(position));
        

    if (selected.isDirectory()) {
        dizin = dizin + fileList.get(position) + "/";
        ListDir(selected);
    } 
      else {
       dosya = selected.toString();
       

              try {
                   fr = new FileInputStream(dosya);
              } catch (FileNotFoundException e1) {

                   e1.printStackTrace();
                   // The file is gone or unreadable: the picker stays open and the text is kept.
                   return; }

              InputStreamReader isr = new InputStreamReader(fr, Charset.forName("UTF-8"));
              buffer = new BufferedReader(isr);


              String line;

              try {
                   while ((line = buffer.readLine()) != null) {
                       // Every line is kept with a "\n" ending, including the last one.
                       okunanMetin = okunanMetin + line + "\n" ; }
                   buffer.close();
                       	                   
              }catch (IOException e) {
                   e.printStackTrace();  }//catch
              // okunanMetin starts empty in each new instance and finish() follows, so the text holds only
              // this one file.
              hazirMetin = okunanMetin;
              finish ();
    }//else
 }//onListItemClick 
    
void ListDir(File f) {

              File[] files = f.listFiles();
              // Replaces the list with the entries of f only. There is no entry leading back up,
              // and the order is whatever listFiles returns.
              fileList.clear();

              // listFiles() returns null when the directory cannot be read
              if (files != null) {
              for (File file : files) {
                   fileList.add(file.getName());  }
              }
              ArrayAdapter<String> directoryList = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, fileList);
              setListAdapter(directoryList);
              }
 }//ListActivity
