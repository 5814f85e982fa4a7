/*
 * Adapts a list of DBSutunlar rows to a ListView, showing only each row's title. The list is held
 * by reference, so changes to it show on the next redraw.
 */
package org.aldanex;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class DBMyListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<DBSutunlar> metinList;

	public DBMyListAdapter(Activity activity, List<DBSutunlar> _metinList) {
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		this.metinList = _metinList;
	}

	public int getCount() {
		return metinList.size();
	}

	public Object getItem(int position) {
		return metinList.get(position);
	}

	public long getItemId(int position) {
		// The item id is the position, not the database id, so callers fetch the row itself
		// through getItem.
		return position;
	}

	public View getView(int position, View view, ViewGroup viewGroup) {
		View vi = view;

		// Reuses the recycled row view when the list passes one and inflates listview_row only
		// when none is given.
		if (view == null) {
			vi = inflater.inflate(R.layout.listview_row, null);
		}

		TextView baslikTxt = (TextView) vi.findViewById(R.id.row_textview);

		DBSutunlar metin = metinList.get(position);

		baslikTxt.setText(metin.getbaslikDB());

		return vi;
	}
}
