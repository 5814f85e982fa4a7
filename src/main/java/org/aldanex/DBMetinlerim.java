/*
 * Shows the texts saved through DBHelper in a list and lets the user load, share or delete one.
 * onStart queries all rows, wraps them in a DBMyListAdapter and registers the list for a context
 * menu. A tap, or the show item, copies the body into Veriler.hamMetin, saves it and pops the back
 * stack of Veriler.manager. Sharing and deleting rerun onStart so the list is rebuilt from the
 * table, and the current text is also saved whenever this screen stops.
 */
package org.aldanex;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.provider.Settings.Secure;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.ListView;

import java.util.List;

import org.json.JSONObject;

public class DBMetinlerim extends Fragment {

	View view;
	SharedPreferences mSharedPrefs;
	Editor mPrefsEditor;
	
	ListView customListView;
	JSONObject json;

	DBHelper dbHelper;
	DBMyListAdapter myListAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.listview_activity_main, container,
				false);
		customListView = (ListView) view.findViewById(R.id.listview);
		dbHelper = new DBHelper(getActivity().getApplicationContext());
		
		return view;
	}

	@Override
	public void onStart() {
		// Runs on every start and again after each share or delete, replacing the adapter with a
		// fresh list so the rows match the table.
		List<DBSutunlar> metinler = dbHelper.getAllMetinler();
		myListAdapter = new DBMyListAdapter(getActivity(), metinler);
		customListView.setAdapter(myListAdapter);
		
		customListView
		.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				// The position indexes the adapter's list, which holds rows in the descending id
				// order returned by getAllMetinler.
				Veriler.hamMetin = ((DBSutunlar) customListView.getAdapter().getItem(
                        position)).getmetinDB();
				kalanMetniKaydet();
				Veriler.manager.popBackStack();
			}
		});
		
		registerForContextMenu(customListView);

		super.onStart();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		getActivity().setTitle(R.string.buton_metinlerim);
	}
	
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenuInfo menuInfo) {
		
		super.onCreateContextMenu(menu, v, menuInfo);
		// A ListView registered for context menus supplies AdapterContextMenuInfo, whose position
		// picks the pressed row for the header title here and for the action chosen later.
		AdapterContextMenuInfo info = (AdapterContextMenuInfo) menuInfo;
		
		String contextbaslik = ((DBSutunlar) customListView.getAdapter()
				.getItem(info.position)).getbaslikDB();
		menu.setHeaderTitle(contextbaslik);
		MenuInflater inflater = getActivity().getMenuInflater();
		inflater.inflate(R.menu.metinlercontextmenu, menu);
		
	}
	
	public boolean onContextItemSelected(MenuItem item) {

		final Context ctx = getActivity();
		AdapterContextMenuInfo info = (AdapterContextMenuInfo) item
				.getMenuInfo();

		switch (item.getItemId()) {
		case R.id.itemPaylas:

			mSharedPrefs = getActivity().getSharedPreferences("kayitDosyasi",
					Context.MODE_PRIVATE);

			String baslik = ((DBSutunlar) customListView.getAdapter()
					.getItem(info.position)).getbaslikDB();
			String metin = ((DBSutunlar) customListView.getAdapter()
					.getItem(info.position)).getmetinDB();

			// Uses the language name saved by Ayarlar, or "" when none was ever chosen.
			String lisan = mSharedPrefs.getString("paylasimLisani", "");

			// The device's ANDROID_ID is passed as the user name.
			String kullaniciAdi = Secure.getString(getActivity().getContentResolver(),
					Secure.ANDROID_ID); 

			// The word count sent is that of the shared text; Token puts its words in
			// Veriler.hamToken.
			new Token(metin);
			// The word count passed here is current only after the Token above has run on this
			// text, so that line must stay first.
			new WDBMetinPaylas(baslik, metin, lisan, kullaniciAdi,
					Integer.toString(Veriler.hamToken.length),
					ctx);
			// Rebuilds the list after sharing, although sharing leaves the table unchanged.
			DBMetinlerim.this.onStart();
			break;
		case R.id.itemSil:
			dbHelper.deleteMetin(((DBSutunlar) customListView.getAdapter()
					.getItem(info.position)));
			// Rebuilding the adapter after the delete drops the removed row from the list.
			DBMetinlerim.this.onStart();
			break;
		
		case R.id.itemGoster:
			Veriler.hamMetin = ((DBSutunlar) customListView.getAdapter().getItem(
                    info.position)).getmetinDB();
			kalanMetniKaydet();
			Veriler.manager.popBackStack();
			break;

		}
		// Returns true for every item id, including ones no case handles, so the menu event counts
		// as consumed.
		return true;
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// Saves whatever text is in Veriler.hamMetin on each stop, whether or not a row was
		// picked.
		kalanMetniKaydet();
	}

	/**
	 * Stores the current text under "hamMetinKalan". A pick stores it before popping back, since
	 * the menu resumes, and reads that key, before this screen stops.
	 */
	void kalanMetniKaydet() {
		mSharedPrefs = getActivity().getSharedPreferences("kayitDosyasi",
				Context.MODE_PRIVATE);
		mPrefsEditor = mSharedPrefs.edit();
		
		mPrefsEditor.putString("hamMetinKalan", Veriler.hamMetin);
		mPrefsEditor.commit();
	}
}
