/*
 * Uploads a shared text to a remote service and reports the outcome in a toast. The constructor
 * checks the active network first: when there is none, or it is not connected or not available, it
 * shows the failure toast and sends nothing. Otherwise it starts MetinPaylas, whose background
 * step calls addPost and reads the result field from the reply. The final toast also names the
 * language whose index is saved under lisanSecPaylasim.
 */
package org.aldanex;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** WDB:WebDatabase.
 * Metin paylaşımından sorumlutur.*/
public class WDBMetinPaylas {

	String paylasimRaporu = "ilk değer";
	/**
	 * Holds the last parsed reply of this instance; it is null until a successful call assigns it.
	 */
	JSONObject json;
	private Context context;

	public WDBMetinPaylas(String baslik, String metin, String lisan, String kullaniciAdi, String kelimeAdedi, Context ctx){
		context = ctx;
		ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = conMgr.getActiveNetworkInfo();
		
		if (networkInfo == null){
			Toast.makeText(ctx, R.string.toast_paylasim_not, Toast.LENGTH_SHORT).show();
		} else if(!networkInfo.isConnected()){
			Toast.makeText(ctx, R.string.toast_paylasim_not, Toast.LENGTH_SHORT).show();
		} else if(!networkInfo.isAvailable()){
			Toast.makeText(ctx, R.string.toast_paylasim_not, Toast.LENGTH_SHORT).show();
		} else {
			String[] data = new String[] {baslik, metin, lisan, kullaniciAdi, kelimeAdedi};
			new MetinPaylas().execute(data);
		}
	}

	
		/**
		 * Posts the five fields as a UTF-8 form and, on status 200, returns the first object of
		 * the JSON array in the reply; on any other status it returns the json field as it stands.
		 */
		public JSONObject addPost(String baslik, String metin, String lisan, String kullaniciAdi, String kelimeAdedi)
				throws MalformedURLException, SocketTimeoutException,
				IOException, JSONException {
			HttpClient client = new DefaultHttpClient();
			try {
				HttpPost httppost = new HttpPost("http://metinpaylasim.example/jsonek.php");

				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(5);
 
				nameValuePairs.add(new BasicNameValuePair("kelimeAdedi",kelimeAdedi));
				nameValuePairs.add(new BasicNameValuePair("baslik",baslik));
				nameValuePairs.add(new BasicNameValuePair("metin", metin));
				nameValuePairs.add(new BasicNameValuePair("lisan",lisan));
				nameValuePairs.add(new BasicNameValuePair("kullaniciadi",kullaniciAdi));
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,"UTF-8"));
 

				HttpResponse response = client.execute(httppost);
				StatusLine status = response.getStatusLine();
				JSONObject jsonObject;
				if (status.getStatusCode() == 200) {
					HttpEntity e = response.getEntity();
					String data = EntityUtils.toString(e);
					// The reply must be a JSON array with at least one object; otherwise
					// JSONException reaches the task, which then returns null.
					JSONArray jArray = new JSONArray(data);
				
					jsonObject = jArray.getJSONObject(0);
					System.out.println(jsonObject);
				} else {
					jsonObject = json;
				}
				return jsonObject;
			} finally {
				// Shutting the connection manager down in finally releases the client even when
				// the request or the parsing throws.
				client.getConnectionManager().shutdown();
			}
		}

	private class MetinPaylas extends AsyncTask<String, String, String>{
		@Override
		protected String doInBackground(String... params) {
			try{
				json = addPost(params[0], params[1], params[2], params[3], params[4]);
				if (json == null) {
					return null;
				}
				// Returns the service's result string; null stands for any failure, including a
				// non-200 reply while json is still null.
				return json.getString("result");
			} catch (SocketTimeoutException e){
				e.printStackTrace();
			} catch (MalformedURLException e){
				e.printStackTrace();
			} catch (IOException e){
				e.printStackTrace();
			} catch (JSONException e){
				e.printStackTrace();
			}
			return null;
		}
		@Override
		protected void onPostExecute(String result){
			Resources res = context.getResources();
			String[] diller = res.getStringArray(R.array.spinnerLisan);

			SharedPreferences mSharedPrefs = context.getSharedPreferences("kayitDosyasi", Context.MODE_PRIVATE);
			// The saved index must stay within the spinnerLisan array, because it is used to pick
			// the language name without a bounds check.
			int indexLisan = mSharedPrefs.getInt("lisanSecPaylasim", 0);

			String seciliDil = diller[indexLisan];
			// Comparing from the literal side keeps a null result on the failure path.
			if("ok".equals(result)){
				Toast.makeText(context, seciliDil + " - " +context.getString(R.string.toast_paylasim_ok), Toast.LENGTH_SHORT).show();

			} else {
				Toast.makeText(context, R.string.toast_paylasim_not, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
