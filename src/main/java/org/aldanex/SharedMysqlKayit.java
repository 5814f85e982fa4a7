/*
 * Holds one entry of the shared-text title list, filled from one JSON object by SharedMetinler.
 * The fields are private and have no setters; the id is the key used to request that entry's full
 * text.
 */
package org.aldanex;

public class SharedMysqlKayit {
	private String id;
	private String baslik;
	private String kullanici;
	private String lisan;
	private String kelimeAdedi;
	
	public SharedMysqlKayit(String id, String baslik, String kullanici, String lisan, String kelimeAdedi){
		this.id = id;
		this.baslik = baslik;
		this.kullanici = kullanici;
		this.lisan = lisan;
		this.kelimeAdedi = kelimeAdedi;
	}
	
	public String getid(){
		return id;
	}
	public String getbaslik(){
		return baslik;
	}
	public String getkullanici(){
		return kullanici;
	}
	public String getkelimeAdedi(){
		return kelimeAdedi;
	}
		
	}
