/*
 * Keeps the tool table in UserDB: adds and edits entries, hides or deletes rows, writes display
 * order and lists id sets as comma-joined strings. Save and Update find a logo by calling a web
 * service and storing the returned file under HttpTool.LOGO_DIR; if that yields nothing,
 * defaultlogo is used as a drawable. A favnum counter in the fav preferences tracks rows added
 * with isuseradd 0: Save checks it against 20 and raises it after inserting, and Delete lowers it.
 * isInLogoDir screens every logo file name before it is downloaded or deleted.
 */
package com.valrilin.tool;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;

import com.valrilin.db.UserDB;
import com.valrilin.util.FileTool;
import com.valrilin.util.HttpTool;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class ToolManage {
	private UserDB userdb;
	private Context context;
	/**
	 * Values written to the logopos column; ToolFragment picks the logo source from a dot in the
	 * name, not from this column.
	 */
	private final static int LOGO_POS_DRAWABLE = 1;
	private final static int LOGO_POS_SD = 0;
	
	public ToolManage(Context context) {
		userdb = new UserDB(context);
		this.context = context;
	}
	
	/**
	 * Returns a message string. Only with isuseradd 0 are the duplicate-url and count checks made,
	 * and only then does the counter change.
	 */
	public String Save(String name, String url, String logo, int logopos, int isuseradd) {
		if(isuseradd == 0) {
			//添加前判断网址是否已存在
			Cursor curr = userdb.query("select id,url from tool where url = '"+String.valueOf(url).replace("'", "''")+"'");
	        if(curr.getCount()>0) {
	        	curr.close();
	        	return "网址已经存在";
	        }
	        curr.close();
	        
			//导航网站最多20个
			SharedPreferences fav = context.getSharedPreferences("fav", Context.MODE_PRIVATE);
			int favnum = fav.getInt("favnum", 0);
			// When the counter is already 20, nothing is fetched or inserted.
			if(favnum >= 20)
				return "满了";
		}
		// Seconds since the epoch, from milliseconds divided by 1000.
		long addtime = new Date().getTime()/1000;	
		
		String logo2 = getLogo(url);			
		if(!logo2.equals("")) {
			logo = logo2;
			logopos = LOGO_POS_DRAWABLE;
		} else {		
			try {
				String host = "http://www.navhub.example/appserver/sitenav/getsitelogo.php?url=";				
				// The target url is percent-encoded so that it survives as one query parameter.
				String result = HttpTool.doGet(host+URLEncoder.encode(url, "UTF-8"), null);
				JSONObject json = new JSONObject(result);
				int error = json.getInt("error");
				String msg = json.getString("msg");
				// A missing field makes the JSON calls throw; the catch below then leaves logo as
				// the caller passed it.
				logo = json.getString("logo");
				if(error == 0) {
					// A name that does not resolve inside LOGO_DIR is blanked, so defaultlogo is
					// used instead.
					if(!isInLogoDir(logo)) {
						logo = "";
					} else if(logo != null && logo.length()>0) {
						String remoteurl = "http://m.navhub.example//logoindex/60/"+logo;
						// logopos becomes the SD value only when a file comes back; otherwise it
						// keeps the caller's value.
						File file = FileTool.writeToSDCard(remoteurl, HttpTool.LOGO_DIR, logo, null);							
						if (file != null) {
							logopos = LOGO_POS_SD;
						} 
					}
				} else {
					// A non-zero error returns the service's message with no row inserted and the
					// counter unchanged.
					return msg;
				}			
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// An empty or null logo always ends as the drawable defaultlogo.
		if(logo == null || logo.length()<=0) {
			logo = "defaultlogo";
			logopos = LOGO_POS_DRAWABLE;
		}
		
		ContentValues cv = new ContentValues();
		cv.put("name", name);
		cv.put("url", url);
		cv.put("logo", logo);
		cv.put("logopos", logopos);
		cv.put("isuseradd", isuseradd);
		cv.put("addtime", addtime);
		userdb.insert("tool", cv);
		if(isuseradd == 0) {
			// The count goes up only once the row is inserted.
			SharedPreferences fav = context.getSharedPreferences("fav", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = fav.edit();
			editor.putInt("favnum", fav.getInt("favnum", 0)+1);
			editor.commit();
		}
		return "添加成功";
	}
	
	/**
	 * The list index becomes disorder: ids 7, 3 and 9 get 0, 1 and 2.
	 */
	public void saveOrder(List<ToolFragment.WebSite> webs) {
		for(int i=0; i<webs.size(); i++) {
			ToolFragment.WebSite web = webs.get(i);
        	// Each cursor is stepped so that the update runs, then closed.
        	Cursor cur = userdb.query("update tool set disorder="+i+" where id="+web.getId());
        	cur.moveToFirst();
        	cur.close();
		}
	}
	
	/**
	 * Reads the row first to learn whether it owns a logo file and whether Save counted it.
	 */
	public String Delete(int id) {
		String message;
		if(id<=0) {
			message = "ID错误";
		} else {
			Cursor curr = userdb.query("select id,logo,logopos,isuseradd from tool where id="+id);
			if(curr.getCount()>0) {
				curr.moveToFirst();
				String logo = curr.getString(curr.getColumnIndex("logo"));
				int logopos = curr.getInt(curr.getColumnIndex("logopos"));
				int isuseradd = curr.getInt(curr.getColumnIndex("isuseradd"));
				// Only SD logos whose names resolve inside LOGO_DIR are removed from disk;
				// drawable names are left alone.
				if(logopos == LOGO_POS_SD && isInLogoDir(logo)) {
					String path = HttpTool.LOGO_DIR+logo;
					File delFile = new File(path);
					if(delFile.exists()) 
						delFile.delete();
				}
				// The row is removed whether or not a file was found.
				userdb.delete("tool", id);
				//收藏数减一
				SharedPreferences fav = context.getSharedPreferences("fav", Context.MODE_PRIVATE);
				int favnum = fav.getInt("favnum", 0);			
				SharedPreferences.Editor editor = fav.edit();
				// Only rows that Save counted (isuseradd 0) take the count down, never below zero.
				if(isuseradd == 0 && favnum > 0)
					editor.putInt("favnum", favnum-1);
				editor.commit();
				message = "删除成功";
			} else {
				message = "没有数据";
			}			
			curr.close();
		}
		return message;
	}
	
	/**
	 * Sets isshow to 0, which ToolFragment's query leaves out; the row, its logo file and the
	 * counter stay. Any positive id gets the success message, even one with no row.
	 */
	public String Hide(int id) {
		String message;
		if(id<=0) {
			message = "ID错误";
		} else {
        	Cursor cur = userdb.query("update tool set isshow=0 where id="+id);				
        	cur.moveToFirst();
    		cur.close();	
			message = "删除成功";
		}
		return message;
	}
	

	/**
	 * url2 is the address to compare against; the method always returns 0.
	 */
	public int Update(int id, String name, String url, String url2, String logo, int logopos, int isuseradd) {
		long addtime = new Date().getTime()/1000;
		
		// only look up a new logo when the start of the address (its first 15 characters) has changed
		if(!url.substring(0, Math.min(15, url.length())).equals(url2.substring(0, Math.min(15, url2.length())))) {			
			String logo2 = getLogo(url);			
			if(!logo2.equals("")) {
				logo = logo2;
				logopos = LOGO_POS_DRAWABLE;
			} else {		
				try {
					String host = "http://www.navhub.example/appserver/sitenav/getsitelogo.php?url=";				
					String result = HttpTool.doGet(host+URLEncoder.encode(url, "UTF-8"), null);
					JSONObject json = new JSONObject(result);
					int error = json.getInt("error");
					json.getString("msg");
					// The logo is read even when error is non-zero; unlike Save, an error does not
					// stop the update.
					logo = json.getString("logo");
					if(error == 0) {
						if(!isInLogoDir(logo)) {
							logo = "";
						} else if(logo != null && logo.length()>0) {
							String remoteurl = "http://m.navhub.example//logoindex/60/"+logo;
							File file = FileTool.writeToSDCard(remoteurl, HttpTool.LOGO_DIR, logo, null);							
							if (file != null) {
								logopos = LOGO_POS_SD;
							} 
						}
					}			
				} catch (Exception e) {
					e.printStackTrace();
				}
			}		
		}
		if(logo == null || logo.length()<=0) {
			logo = "defaultlogo";
			logopos = LOGO_POS_DRAWABLE;
		}
		
		ContentValues cv = new ContentValues();
		cv.put("name", name);
		cv.put("url", url);
		cv.put("logo", logo);
		cv.put("logopos", logopos);
		cv.put("isuseradd", isuseradd);
		cv.put("addtime", addtime);
		// addtime is rewritten too, so each edit resets it to the current time.
		userdb.update("tool", cv, id);
		return 0;
	}
	
	/**
	 * Ids of default rows that are hidden, joined by commas with the trailing comma cut: ids 4 and
	 * 9 give "4,9", and no rows give an empty string.
	 */
	public String getNotShowId() {
		String idstr = "";
        Cursor cur = userdb.query("select * from tool where isshow=0 and isdefault=1");
        for(cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {                               
            int id = cur.getInt(cur.getColumnIndex("id"));
            idstr += String.valueOf(id)+",";
        }
        cur.close();
        if (!TextUtils.isEmpty(idstr))
        	idstr = idstr.substring(0, idstr.length() - 1);
        return idstr;
	}
	
	/**
	 * Same format as getNotShowId, but for shown rows that are not defaults.
	 */
	public String getShowExId() {
		String idstr = "";
        Cursor cur = userdb.query("select * from tool where isshow=1 and isdefault=0");
        for(cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {                               
            int id = cur.getInt(cur.getColumnIndex("id"));
            idstr += String.valueOf(id)+",";
        }
        cur.close();
        if (!TextUtils.isEmpty(idstr))
        	idstr = idstr.substring(0, idstr.length() - 1);
        return idstr;
	}
	
	private String getLogo(String url) {
		return "";
	}
	
	/**
	 * Canonical paths resolve ".." and links, so "a.png" passes while "../a.png" fails. The extra
	 * separator also rejects a name that resolves to the directory itself, and an IOException
	 * counts as outside.
	 */
	private static boolean isInLogoDir(String name) {
		if(name == null || name.length() <= 0)
			return false;
		try {
			File base = new File(HttpTool.LOGO_DIR).getCanonicalFile();
			File target = new File(base, name).getCanonicalFile();
			return target.getPath().startsWith(base.getPath() + File.separator);
		} catch (IOException e) {
			return false;
		}
	}
}
