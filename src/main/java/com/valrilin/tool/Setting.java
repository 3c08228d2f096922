/*
 * Shows a settings list of five fixed rows and runs one action per row index: a plain-text share
 * through the system chooser, a version check on a new thread, the store page for this package, a
 * recommendation page in WebBrowser, or exit(). The order in which rows are added to listItem is
 * the order the switch in the click listener relies on.
 */
package com.valrilin.tool;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 设置中心
 */
public class Setting extends UpdateApp {
	private Button btnBack;
	private ListView lvSetting;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);

		btnBack = (Button) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back only finishes this activity, returning to whatever started it.
				finish();
			}
		});
		
		lvSetting = (ListView) findViewById(R.id.lvSetting);
		
		// Rows are added in display order; their positions 0 to 4 are the cases in onItemClick
		// below, so adding or reordering rows means changing both.
		ArrayList<HashMap<String,Object>> listItem = new ArrayList<HashMap<String,Object>>();
		HashMap<String,Object> map = new HashMap<String, Object>();
		map.put("ItemText", "分享");
		map.put("Icon", R.drawable.share_icon);
		listItem.add(map);
		map = new HashMap<String, Object>();
		map.put("ItemText", "检查更新");
		map.put("Icon", R.drawable.update_icon);
		listItem.add(map);
		map = new HashMap<String, Object>();
		map.put("ItemText", "给我打分");
		map.put("Icon", R.drawable.star_icon);
		listItem.add(map);
		map = new HashMap<String, Object>();
		map.put("ItemText", "应用推荐");
		map.put("Icon", R.drawable.square_icon);
		listItem.add(map);
		map = new HashMap<String, Object>();
		map.put("ItemText", "退出");
		map.put("Icon", R.drawable.square_icon);
		listItem.add(map);
		
		// Each row's "ItemText" fills tvText and its drawable id under "Icon" fills ivIcon.
		SimpleAdapter listItemAdapter = new SimpleAdapter(this, listItem, R.layout.setting_list_item, 
				new String[] { "ItemText", "Icon" }, 
				new int[] { R.id.tvText, R.id.ivIcon }
		);
		
		lvSetting.setAdapter(listItemAdapter);
		lvSetting.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				switch(position) {
				case 0:
					// Shares a fixed subject and text carrying a download link, letting the user
					// pick the target app from a chooser.
					Intent intentsend = new Intent(Intent.ACTION_SEND);
                    intentsend.setType("text/plain");
                    intentsend.putExtra(Intent.EXTRA_SUBJECT, "网尚实用查询");
                    intentsend.putExtra(Intent.EXTRA_TEXT, "给你推荐一款生活常用软件，网尚实用查询，方便、快捷，地址：http://www.apphub.example/appserver/netpoptool/android/netpoptool.apk");
                    startActivity(Intent.createChooser(intentsend, "分享给好友"));
                    break;
				case 1:
					Toast.makeText(getApplicationContext(), "正在检测中，请稍后。。", Toast.LENGTH_SHORT).show();  
                    // CheckVersionTask runs on its own thread, so the click handler returns right
                    // after the toast.
                    CheckVersionTask cv = new CheckVersionTask();  
                    new Thread(cv).start();  
					break;
				case 2:
					// A market: URI opens this package's store page; on a device with no app
					// handling it, the user is told so.
					Uri uri = Uri.parse("market://details?id=com.valrilin.tool");  
					Intent intentgood = new Intent(Intent.ACTION_VIEW, uri);  
					try {
						startActivity(intentgood);  
					} catch (ActivityNotFoundException e) {
						Toast.makeText(getApplicationContext(), "没有找到应用市场", Toast.LENGTH_SHORT).show();
					}
					break;
				case 3:
					Intent intent = new Intent(Setting.this, WebBrowser.class);
					intent.putExtra("url", "http://m.apphub.example/tool/?from=netpoptoolandorid");
					startActivity(intent);
					break;
				case 4:
					exit();
					break;
				default:
					Toast.makeText(getApplicationContext(), "点击第" + position + "个项目", Toast.LENGTH_SHORT).show();  
					break;					
				}
				
			}
			
		});
	}
}
