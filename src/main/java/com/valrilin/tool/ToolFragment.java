/*
 * Shows the tool-table rows of one appclassid as a grid of logos and names, and opens WebBrowser
 * with a row's url when its cell is tapped. getToolData loads the rows through UserDB into the
 * fragment's webs list, and ImageAdapter draws from that same list. A long press puts the grid
 * into a delete mode in which each cell shows a delete icon. Confirming a delete hides the row
 * through ToolManage, reloads webs and hands the new list back to the adapter. onBackPressed
 * writes the current list order back as disorder, so the next load shows the same order.
 */
package com.valrilin.tool;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.valrilin.db.UserDB;
import com.valrilin.util.FileTool;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ToolFragment extends Fragment {
	private Context context = null;
	private GridView gvMain;
	private UserDB userdb;
	private Button btnSave;
	/**
	 * Grid order as loaded; item clicks index this list by position, so it must stay the same list
	 * the adapter draws.
	 */
	private List<WebSite> webs;
	private ImageAdapter imageadapter;
	private int appclassid;
	
	/**
	 * Logo sources chosen per cell in getView: a drawable resource name, or a file name under
	 * LOGO_DIR on external storage.
	 */
	private final static int LOGO_POS_DRAWABLE = 1;
	private final static int LOGO_POS_SD = 2;
	private static final int UPDATE_SUCCESS = 0;
	private static final String LOGO_DIR = "/46644/logo/";
	
	/**
	 * onCreateView reads appclassid from the arguments, so a fragment made only through this
	 * constructor needs its arguments set before its view is created.
	 */
	public ToolFragment() {
		super();
	}
	
	/**
	 * The grid only lists rows whose appclassid equals the value given here; the arguments keep it
	 * for a fragment that the system builds again.
	 */
	public ToolFragment(int appclassid) {
		super();
		Bundle args = new Bundle();
		args.putInt("appclassid", appclassid);
		setArguments(args);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);		
		final View view = inflater
				.inflate(R.layout.main_tool, container, false);
		
		gvMain = ((GridView) view.findViewById(R.id.gvMain));
		btnSave = ((Button) view.findViewById(R.id.btnSave));
		context = getActivity();
		// Must be read before getToolData, because the query filters on this value.
		appclassid = getArguments().getInt("appclassid");
		btnSave.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View arg0) {
				// Leaves delete mode by hiding every delete icon and this button; the order is
				// written only by onBackPressed.
				imageadapter.setIsShowDelete(false);
				btnSave.setVisibility(View.GONE);
			}
		});
		// Replaces webs, so it has to run before the adapter is built around that list.
		getToolData(context);
		imageadapter = new ImageAdapter(context, webs);
		gvMain.setAdapter(imageadapter);
		registerForContextMenu(gvMain);
		gvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Intent intent = new Intent(context, WebBrowser.class);
				// Position maps straight into webs because the adapter shows the list in the same
				// order.
				String url = webs.get(position).getUrl();
				intent.putExtra("url", url);
				// Both analytics services record the visit, with the url as the event label.
				StatService.onEvent(context, "Web_Visit", url, 1);
				MobclickAgent.onEvent(context, "Web_Visit", url);
				startActivity(intent);
			}
		});
		gvMain.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// Returning true consumes the long press, so no item click follows it.
				imageadapter.setIsShowDelete(true);
				btnSave.setVisibility(View.VISIBLE);
				return true;
			}
		});
		return view;
	}
	
	/**
	 * Each row's place in webs becomes its disorder, which getToolData's ORDER BY then reproduces.
	 */
	private void saveTool() {
		ToolManage toolman = new ToolManage(context);
		toolman.saveOrder(webs);
	}
	
	/**
	 * Fragment has no back callback of its own, so this runs only when the hosting activity calls
	 * it.
	 */
	public void onBackPressed() {
		saveTool();
	}
	
    /**
     * Always builds a new list rather than clearing the old one, which is why callers holding the
     * old list must be given the new one. Rows sort by disorder and then by id: ids 5, 3 and 2
     * with disorder 0, 0 and 1 come out as 3, 5, 2.
     */
    public void getToolData(Context context) {
        webs = new ArrayList<WebSite>();
        userdb = new UserDB(context);
        Cursor cur = userdb.query("select * from tool where appclassid="+appclassid+" and isshow=1 order by disorder, id");
        // On an empty result moveToFirst fails and isAfterLast is already true, so the loop is
        // skipped and the grid is empty.
        for(cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {                               
            int id = cur.getInt(cur.getColumnIndex("id"));
            String name = cur.getString(cur.getColumnIndex("name"));
            int classid = cur.getInt(cur.getColumnIndex("classid"));
            // This local shadows the field; thanks to the WHERE clause it always equals the
            // field's value.
            int appclassid = cur.getInt(cur.getColumnIndex("appclassid"));
            String logo = cur.getString(cur.getColumnIndex("logo"));
            String url = cur.getString(cur.getColumnIndex("url"));
            int disorder = cur.getInt(cur.getColumnIndex("disorder"));
            String isrecommend = cur.getString(cur.getColumnIndex("isrecommend"));
            int isshow = cur.getInt(cur.getColumnIndex("isshow"));
            WebSite web = new WebSite(id, name, classid, appclassid, logo, url, disorder, isrecommend, isshow);
            webs.add(web);
        }        
        cur.close();
        userdb.close();
    }
    
	@Override
	public void onResume() {
		super.onResume();
		// Page tracking starts and ends in onResume and onPause, so the two calls stay paired.
		MobclickAgent.onPageStart("ToolFragment");
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ToolFragment");
	}
	
	/**
	 * One tool row as read by getToolData; ToolManage.saveOrder and Hide need only its id.
	 */
	class WebSite {
		private int id;
		private String name;
		public int classid;
		public int appclassid;
		private String logo;
		private String url;
		public int disorder;
		public String isrecommend;
		public int isshow;

		public WebSite() {
		}

		public WebSite(int id, String name, int classid, int appclassid, String logo, String url, int disorder,
				String isrecommend, int isshow) {
			this.id = id;
			this.name = name;
			this.classid = classid;
			this.appclassid = appclassid;
			this.logo = logo;
			this.url = url;
			this.disorder = disorder;
			this.isrecommend = isrecommend;
			this.isshow = isshow;
		}

		public int getId() {
			return this.id;
		}

		public String getName() {
			return this.name;
		}
		
		public String getLogo() {
			return this.logo;
		}
		
		public int getappclassid() {
			return this.appclassid;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getUrl() {
			return this.url;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}
	
	/**
	 * Holds the fragment's list by reference, and a single isShowDelete flag switches the delete
	 * icon on or off for every cell at once.
	 */
	public class ImageAdapter extends BaseAdapter {
		public List<WebSite> webs;
		private LayoutInflater inflater;
		private Context context;

		private boolean isShowDelete;

		public void setIsShowDelete(boolean isShowDelete) {
			this.isShowDelete = isShowDelete;
			// Notifying makes the grid call getView again, so the icons appear or vanish straight
			// away.
			notifyDataSetChanged();
		}
		
		public ImageAdapter(Context context, List<WebSite> webs) {
			super();
			this.context = context;
			this.webs = webs;
			inflater = LayoutInflater.from(context);
		}

		public int getCount() {
			// A null list gives zero cells instead of an exception.
			return webs == null ? 0 : webs.size();
		}

		public WebSite getItem(int position) {
			return webs == null || webs.size() == 0 ? null : webs.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * A recycled cell reuses the ViewHolder stored in its tag, so findViewById runs only once
		 * for each inflated view.
		 */
		public View getView(final int position, View view, ViewGroup parent) {
			ViewHolder viewHolder = null;
			if (view == null) {
				view = inflater.inflate(R.layout.main_gridview_item, null);
				viewHolder = new ViewHolder();
				viewHolder.logo = ((ImageView) view.findViewById(R.id.ivImage));
				viewHolder.name = ((TextView) view.findViewById(R.id.tvName));
				viewHolder.delete = ((ImageView) view.findViewById(R.id.ivDelete));
				view.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) view.getTag();
			}
				// The listener is set again on every bind because a recycled cell may have held a
				// different position before.
				viewHolder.delete.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						new AlertDialog.Builder(getActivity())
								.setTitle("删除确认")
								.setMessage("确定要删除吗？")
								.setPositiveButton("确定",
										new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog,
													int whichButton) {
												ToolManage toolman = new ToolManage(context);
										        // Hide only sets isshow to 0; the row stays in the
										        // table, and the reload below leaves it out.
										        toolman.Hide(webs.get(position).getId());
												// Fills a fresh webs list and hands it to the adapter.
												getToolData(context);
												ImageAdapter imageadapter = (ImageAdapter) gvMain.getAdapter();
												// The adapter and the fragment share one list again,
												// so taps after the delete index the right rows.
												imageadapter.webs = ToolFragment.this.webs;
												imageadapter.notifyDataSetChanged();
											}
										}).setNegativeButton("取消",
										new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog,
													int whichButton) {
												dialog.cancel();
											}
										}).create().show();
					}
				});
			viewHolder.name.setText(webs.get(position).getName());
			viewHolder.delete.setVisibility(isShowDelete ? View.VISIBLE : View.GONE);
			String logo = webs.get(position).getLogo();
			int logopos = 0;
			// a logo name without an extension is a drawable resource, otherwise a file on the SD card
			if(logo != null && logo.length() > 0) {
				// For example "news" is looked up as a drawable, while "news.png" is read from the
				// logo directory.
				if(logo.indexOf(".")==-1) {
					logopos = LOGO_POS_DRAWABLE;
				} else {
					logopos = LOGO_POS_SD;
				}
			} else {
				logo = "defaultlogo";
				logopos = LOGO_POS_DRAWABLE;
			}
			if(logopos == LOGO_POS_DRAWABLE) {
				// getIdentifier returns 0 when no drawable has that name, and the cell then falls
				// back to defaultlogo.
				int resID = getResources().getIdentifier(logo, "drawable", context.getPackageName());
				if(resID==0) {
					resID = getResources().getIdentifier("defaultlogo", "drawable", context.getPackageName());
				}
				viewHolder.logo.setImageResource(resID);					
			} else {
				String path = Environment.getExternalStorageDirectory().getAbsolutePath() + LOGO_DIR;
				path = FileTool.getDirs(path);
				// decodeFile returns null when the file is missing or cannot be decoded, and a
				// null bitmap leaves the image empty.
				Bitmap logoimg = BitmapFactory.decodeFile(path+logo);					
				
				viewHolder.logo.setImageBitmap(logoimg);
			}
			
			return view;
		}
	}
	
	/**
	 * getView fills only logo, name and delete, once for each inflated cell.
	 */
	class ViewHolder {
		public ImageView logo;
		public TextView name;
		public ImageView delete;
		public int id;
		public int classid;
		public int appclassid;
		public String url;
		public int disorder;
		public String isrecommend;
		public int isshow;
	}
	
}
