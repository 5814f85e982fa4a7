/*
 * Fragment that lists shared texts from a remote service and loads one of them into the app.
 * Choosing a language in the spinner saves its index under lisanSec and starts ProductLoaderTask.
 * That task downloads a JSON title list through getUrlString, turns each entry into a
 * SharedMysqlKayit and binds the list to the list view through ProductAdapter. The search dialog
 * and the sort button start the same task with other queries, so every load replaces the whole
 * list. Tapping a row starts GetMysqlMetin, which fetches that entry's full text into
 * Veriler.hamMetin and the preferences, then pops the back stack.
 */
package org.aldanex;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SharedMetinler extends Fragment {

    /**
     * Milliseconds, used by getUrlString as both the connect and the read timeout, so a stalled
     * phase ends in SocketTimeoutException, which both tasks catch and print.
     */
    public static final int connectTimeout = 10000;

    String[] lisanSecimiDizi;
    Spinner spinnerLisan;
    /**
     * Inflated root kept as a field so ProductLoaderTask.onPostExecute can find the list view
     * after the background work ends.
     */
    View view;
    ProductAdapter adapter;
    SharedPreferences mSharedPrefs;
    /**
     * Language name sent as the lisan query parameter; it is assigned only in the spinner
     * listener, and the sort button reuses whatever value it holds.
     */
    String lisanSecimi;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.shared_metinler_main, container, false);

        // The same preferences file is read by WDBMetinPaylas; the editor is final so the
        // anonymous listeners below can share it.
        mSharedPrefs = getActivity().getSharedPreferences("kayitDosyasi", Context.MODE_PRIVATE);
        final SharedPreferences.Editor mPrefsEditor = mSharedPrefs.edit();

        // The order of this array must match the switch in onItemSelected, where index 0 sends an
        // empty language.
        lisanSecimiDizi = getResources().getStringArray(R.array.spinnerLisan);
        spinnerLisan = (Spinner) view.findViewById(R.id.spinner1);

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, lisanSecimiDizi);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerLisan.setAdapter(arrayAdapter);

        // Restores the last saved spinner index, or the first entry when nothing has been saved
        // yet.
        spinnerLisan.setSelection(mSharedPrefs.getInt("lisanSec", 0));

        spinnerLisan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int secilenIndex, long arg3) {
                // Maps the spinner index to the name the service expects; for example index 2
                // gives "German" and the request ends in lisan=German, while index 0 or any index
                // above 8 sends an empty value.
                switch (secilenIndex) {
                    case 0:
                        lisanSecimi = "";
                        break;
                    case 1:
                        lisanSecimi = "Turkish";
                        break;
                    case 2:
                        lisanSecimi = "German";
                        break;
                    case 3:
                        lisanSecimi = "Arabic";
                        break;
                    case 4:
                        lisanSecimi = "Spanish";
                        break;
                    case 5:
                        lisanSecimi = "English";
                        break;
                    case 6:
                        lisanSecimi = "Russian";
                        break;
                    case 7:
                        lisanSecimi = "Portuguese";
                        break;
                    case 8:
                        lisanSecimi = "Azerice";
                        break;
                    default:
                        lisanSecimi = "";
                }
                // The index is saved before the load starts, and commit writes it synchronously,
                // so the choice is restored the next time the view is created.
                mPrefsEditor.putInt("lisanSec", secilenIndex);
                mPrefsEditor.commit();

                String url = "http://metinpaylasim.example/jsonbaslik.php?lisan=" + lisanSecimi;
                // A new task is built for each load because an AsyncTask instance can be executed
                // only once.
                ProductLoaderTask task = new ProductLoaderTask();
                task.execute(url);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });

        ImageButton imageButon = (ImageButton) view.findViewById(R.id.imageButton);

        imageButon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertAra();
            }
        });

        ImageButton imageButonSirala = (ImageButton) view.findViewById(R.id.imageButtonSirala);

        imageButonSirala.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored flag picks the endpoint and is flipped before the request, so taps
                // alternate: with false it stores true and asks for the second sorted list, and
                // the next tap stores false and asks for the first.
                Boolean sirala = mSharedPrefs.getBoolean("sirala", false);
                String url;
                ProductLoaderTask task;
                if (sirala) {
                    mPrefsEditor.putBoolean("sirala", false);
                    mPrefsEditor.commit();
                    url = "http://metinpaylasim.example/jsonbasliksirali1.php?lisan=" + lisanSecimi;
                    task = new ProductLoaderTask();
                    task.execute(url);

                } else {
                    mPrefsEditor.putBoolean("sirala", true);
                    mPrefsEditor.commit();
                    url = "http://metinpaylasim.example/jsonbasliksirali2.php?lisan=" + lisanSecimi;
                    task = new ProductLoaderTask();
                    task.execute(url);
                }
            }
        });

        return view;
    }//oncreatenin sonu

    /**
     * Setting title in resume
     */
    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(R.string.buton_metinler);
    }


    /**
     * AlertDailogue
     */
    void alertAra() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LinearLayout layout = new LinearLayout(getActivity());
        ActionBar.LayoutParams param = new ActionBar.LayoutParams(ActionBar.LayoutParams.FILL_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(param);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText arananKelime = new EditText(getActivity());
        layout.addView(arananKelime);
        builder.setView(layout);
        builder.setPositiveButton(R.string.buton_ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String adString;
                try {
                    // Encoding keeps spaces and non-ASCII letters intact in the query; for example
                    // "iki kelime" becomes "iki+kelime".
                    adString = URLEncoder.encode(arananKelime.getText().toString(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is a charset every Java platform must support, so this branch only
                    // satisfies the checked exception and sends the raw text.
                    adString = arananKelime.getText().toString();
                }
                // Search results go through ProductLoaderTask as well, so they replace the current
                // list in the same way as a language load.
                String url = "http://metinpaylasim.example/jsonara.php?kim=" + adString;
                ProductLoaderTask task = new ProductLoaderTask();
                task.execute(url);
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Verilen url'nin içeriğini string olarak döndürür
     */
    public static String getUrlString(String url) throws MalformedURLException, SocketTimeoutException, IOException {
        URLConnection feedUrl;

        // The timeouts are set before getInputStream, because that call performs the connect and
        // the reads they govern.
        feedUrl = new URL(url).openConnection();
        feedUrl.setConnectTimeout(connectTimeout);
        feedUrl.setReadTimeout(connectTimeout);

        InputStream in = feedUrl.getInputStream();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String line;
            StringBuilder sb = new StringBuilder();

            // readLine drops line terminators, so each line gets a newline back and the result
            // always ends with one; the callers trim before parsing.
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }

            return sb.toString();
        } finally {
            // The stream is closed in finally, so it is released even when a read throws; the
            // reader wraps this same stream.
            in.close();
        }
    }

    /**
     * Başlık Listesini yapmak için producladapter sınıfı
     */
    public class ProductAdapter extends ArrayAdapter<SharedMysqlKayit> {
        /**
         * Inner rather than static because getView needs the enclosing fragment's getActivity for
         * the inflater.
         */
        public ProductAdapter(Context context, int textViewResourceId,
                              ArrayList<SharedMysqlKayit> objects) {
            super(context, textViewResourceId, objects);
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            View v = convertView;

            // A recycled row is reused as is; a row is inflated without a parent only when the
            // list supplies none.
            if (v == null) {
                LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.mysql_kayit_row, null);
            }

            SharedMysqlKayit product = getItem(position);

            TextView kelimeAdedi = (TextView) v.findViewById(R.id.kelimeAdedi);
            TextView productBaslik = (TextView) v.findViewById(R.id.product_detail);
            v.setClickable(true);
            // The record id travels in the view tag, and the listener is set again on every bind,
            // so a recycled row always opens the entry it shows now.
            v.setTag(product.getid());
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String id = (String) v.getTag();
                    String url1 = "http://metinpaylasim.example/jsonmetin.php?id=" + id;
                    GetMysqlMetin task1 = new GetMysqlMetin();
                    task1.execute(url1);
                }
            });
            productBaslik.setText(product.getbaslik());
            // The count is a String, so the CharSequence overload of setText is used and the value
            // is not read as a resource id.
            kelimeAdedi.setText(product.getkelimeAdedi());
            return v;
        }//getview sonu
    }//producladapterin sonu

    /**
     * Mysql metnini çekip Veriler'e ve kayıt dosyasına koymak için
     */
    private class GetMysqlMetin extends AsyncTask<String, String, String> {

        /**
         * The dialog is built when the task is constructed, so the task must be created while the
         * fragment is attached and getActivity is not null.
         */
        ProgressDialog dialog = new ProgressDialog(getActivity());

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.setMessage("");
            dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // Stays null on any network or parse failure, which onPostExecute treats as the signal
            // to leave everything unchanged.
            String result = null;
            try {
                String ret = getUrlString(params[0]);
                ret = ret.trim();
                JSONObject jsonRootObject = new JSONObject(ret);
                // The response must be an object with a string field Metin; a missing field throws
                // JSONException and the result stays null.
                result = jsonRootObject.getString("Metin");
            } catch (SocketTimeoutException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            // The fetch failed: the saved text stays and the list stays open.
            if (result == null) {
                dialog.cancel();
                return;
            }
            // The text goes into the shared static and into the hamMetinKalan preference, so it
            // outlasts the process.
            Veriler.hamMetin = result;
            SharedPreferences.Editor mPrefsEditor = mSharedPrefs.edit();
            mPrefsEditor.putString("hamMetinKalan", Veriler.hamMetin);
            mPrefsEditor.commit();
            dialog.cancel();

            // Leaves this screen only after a successful fetch; it needs Veriler.manager to be set
            // beforehand.
            Veriler.manager.popBackStack();
        }
    }//GetMysqlMetin'in sonu

    /**
     * Başlık Listesini Çekip, kaydettiğim Sharedmysqlkayitlara yerleştirmek için
     */
    private class ProductLoaderTask extends AsyncTask<String, Void, ArrayList<SharedMysqlKayit>> {

        ProgressDialog dialog = new ProgressDialog(getActivity());

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.setMessage("");
            dialog.show();
        }

        protected ArrayList<SharedMysqlKayit> doInBackground(String... params) {
            // The list is always returned, never null: it is empty when the download fails, and an
            // exception in the middle of the loop keeps the entries parsed before it.
            final ArrayList<SharedMysqlKayit> productList = new ArrayList<SharedMysqlKayit>();
            try {
                String ret = getUrlString(params[0]);
                ret = ret.trim();
                JSONObject jsonRootObject = new JSONObject(ret);
                // Expects {"basliklar":[{KayitID, Baslik, Paylasan, Lisan, KelimeAdedi}, ...]}; a
                // missing key throws JSONException and stops the loop at that entry.
                JSONArray basliklar = jsonRootObject.getJSONArray("basliklar");
                for (int i = 0; i < basliklar.length(); i++) {
                    JSONObject tmp = basliklar.getJSONObject(i);
                    // Paylasan is stored as the record's kullanici value; the argument order must
                    // follow the constructor.
                    SharedMysqlKayit _product = new SharedMysqlKayit(tmp.getString("KayitID"), tmp.getString("Baslik"), tmp.getString("Paylasan"), tmp.getString("Lisan"), tmp.getString("KelimeAdedi"));
                    productList.add(_product);
                }
            } catch (SocketTimeoutException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return productList;
        }

        @Override
        protected void onPostExecute(ArrayList<SharedMysqlKayit> result) {
            super.onPostExecute(result);

            // The dialog is dismissed only while it is showing, before the list is rebound.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            ListView productList = (ListView) view.findViewById(R.id.product_list);
            // A new adapter is built for every load, so the old contents are dropped rather than
            // merged.
            adapter = new ProductAdapter(getActivity(), R.layout.mysql_kayit_row, result);
            productList.setAdapter(adapter);
        }// product loader task in onpost execute'in sonu
    }//product loader task'in sonu
}
