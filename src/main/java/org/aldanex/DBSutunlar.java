/*
 * Holds one table row as a title, a body and an integer id. DBHelper fills these from a cursor,
 * and DBMetinlerim and DBMyListAdapter read them back.
 */
package org.aldanex;

import java.io.Serializable;

public class DBSutunlar implements Serializable {

	private static final long serialVersionUID = 1L;
	private String baslikDB, metinDB;
	private int id;

	public DBSutunlar() {

	}

	/**
	 * Leaves id at 0, since the database assigns the real id on insert.
	 */
	public DBSutunlar(String baslikDB, String metin) {
		super();
		this.baslikDB = baslikDB;
		this.metinDB = metin;
	}

	public String getmetinDB() {
		return metinDB;
	}

	public void setmetinDB(String metin) {
		this.metinDB = metin;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getbaslikDB() {
		return baslikDB;
	}

	public void setbaslikDB(String baslik) {
		this.baslikDB = baslik;
	}
}
