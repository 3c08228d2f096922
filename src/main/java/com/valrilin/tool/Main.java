/*
 * Builds a tabbed tool screen from the tool_class table: each row, in disorder-then-id order,
 * becomes one tab header in llSwitchTab and one ToolFragment page in the ViewPager, so a tab's
 * index is also its page index. Tapping a tab or swiping the pager changes pages, and the page
 * listener recolours the tab texts and slides the underline image, whose width and step are both
 * screenWidth / num. A sliding side menu lists two entries that open About or Setting, and the add
 * button opens a pull-down menu whose first two entries open WebBrowser2. onCreate must fill
 * fragmentList and count num before init() and initTabLineWidth() run.
 */
package com.valrilin.tool;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.valrilin.db.UserDB;
import com.valrilin.tool.pulldownmenu.ConstantCategoryMenu;
import com.valrilin.tool.pulldownmenu.PulldownMenuView;
import com.valrilin.util.MenuUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主程序
 */
public class Main extends MainFragmentActivity implements AdapterView.OnItemClickListener {
	final Activity context = this;
	private Button btnMenu;
	private ImageButton ibAdd;
	private ImageView ivLine;

	private ViewPager vpTool;
	private LinearLayout llSwitchTab;
	private FragmentAdapter fragmentAdapter;
	private List<Fragment> fragmentList = new ArrayList<Fragment>();
	/**
	 * Page the underline last settled on; onPageScrolled reads it to tell which way a swipe goes,
	 * and onPageSelected updates it.
	 */
	private int currentIndex;// 当前页的编号
	/**
	 * Counts tool_class rows as they load; each value becomes a tab's view id, and the final total
	 * divides the screen width into tab slots, so it must be above zero before initTabLineWidth
	 * runs.
	 */
	private int num = 0;// 页的总个数
	/**
	 * Display width in pixels, set in initTabLineWidth and then used for the underline and for the
	 * side menu's offset.
	 */
	private int screenWidth;

	private SlidingMenu menu;
	/**
	 * Keys under which each side menu row stores its MyMenuItem; SimpleAdapter hands that object
	 * to the view binder for R.id.icon and R.id.title respectively.
	 */
	private static final String ICON = "icon";
	private static final String TITLE = "text";

	private UserDB userdb;
	private MenuUtility menuUtility = null;
	private PulldownMenuView pullDownMenu = null;
	private int height = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		btnMenu = (Button) findViewById(R.id.btnMenu);
		ibAdd = (ImageButton) findViewById(R.id.ibAdd);
		ivLine = (ImageView) findViewById(R.id.ivLine);
		vpTool = (ViewPager) findViewById(R.id.vpTool);
		llSwitchTab = (LinearLayout) findViewById(R.id.llSwitchTab);

		userdb = new UserDB(context);
		String sql = "select * from tool_class order by disorder, id";
		Cursor cur = userdb.query(sql);
		// Walks every tool_class row; each pass adds one tab header and one fragment, keeping the
		// two lists aligned by num.
		for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
			final int id = cur.getInt(cur.getColumnIndex("id"));
			String name = cur.getString(cur.getColumnIndex("name"));
			int parentid = cur.getInt(cur.getColumnIndex("parentid"));
			int disorder = cur.getInt(cur.getColumnIndex("disorder"));

			LinearLayout layout = new LinearLayout(this);
			layout.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
			layout.setLayoutParams(layoutParams);
			layout.setOrientation(LinearLayout.HORIZONTAL);
			layout.setGravity(Gravity.CENTER);
			layout.setPadding(10, 10, 10, 10);

			TextView textview = new TextView(this);
			textview.setTextAppearance(this, R.style.switchTabText);
			textview.setText(name);
			// 更新文字
			if (num == 0) {
				textview.setTextColor(getResources().getColor(R.color.green2));
			} else {
				textview.setTextColor(getResources().getColor(R.color.gray));
			}

			layout.addView(textview);

			// The tab's id is its page index, so the click handler can pass v.getId() straight to
			// setCurrentItem with smooth scrolling.
			layout.setId(num);
			layout.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					vpTool.setCurrentItem(v.getId(), true);
				}
			});
			llSwitchTab.addView(layout);

			// One fragment per tool_class row, in "disorder, id" order, so tab index z and page
			// index z always refer to the same row.
			// After a rotation the pager shows the fragment that the system built again.
			Fragment restored = getSupportFragmentManager().findFragmentByTag(
					"android:switcher:" + R.id.vpTool + ":" + num);
			fragmentList.add(restored != null ? restored : new ToolFragment(id));
			num++;
		}
		userdb.close();
		cur.close();

		// init() hands fragmentList to the pager adapter, so it must run after the loop has added
		// every fragment.
		init();
		// Sets screenWidth, which setBehindOffset below reads, so it has to stay ahead of the
		// sliding menu setup.
		initTabLineWidth();
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.llMain, new Fragment())
				.commit();

		// 菜单
		menu = new SlidingMenu(this);
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		menu.setShadowWidthRes(R.dimen.shadow_width);
		menu.setShadowDrawable(R.drawable.shadow);
		// The content left showing while the menu is open is the screen width less the
		// slidingmenu_offset dimension.
		menu.setBehindOffset(this.screenWidth
				- (int) getResources().getDimension(R.dimen.slidingmenu_offset));
		menu.setFadeDegree(0.35f);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		menu.setMenu(R.layout.sliding_menu);
		menu.addIgnoredView(vpTool); // 设置一些不影响左右滑动的控件
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.llSlidingMenu, new Fragment())
				.commit();

		menu.setOnOpenedListener(new SlidingMenu.OnOpenedListener() {
			@Override
			public void onOpened() {

			}
		});
		menu.setOnClosedListener(new SlidingMenu.OnClosedListener() {
			@Override
			public void onClosed() {
			}
		});

		ListView listView = (ListView) menu.findViewById(R.id.lvMenu);
		List<Integer> itemsIcon = new ArrayList<Integer>();
		itemsIcon.add(R.drawable.icon_about);
		itemsIcon.add(R.drawable.icon_setting);
		itemsIcon.add(R.drawable.icon_message);

		List<String> itemsTitle = new ArrayList<String>();
		itemsTitle.add("关于");
		itemsTitle.add("设置");

		List<Map<String, MyMenuItem>> items = new ArrayList<Map<String, MyMenuItem>>();
		// Builds one row per title, pairing it with the icon at the same index.
		for (int i = 0; i < itemsTitle.size(); i++) {
			Map<String, MyMenuItem> map = new HashMap<String, MyMenuItem>();
			MyMenuItem menuItem = new MyMenuItem();
			menuItem.icon = itemsIcon.get(i);
			menuItem.title = itemsTitle.get(i);
			map.put(ICON, menuItem);
			// The same object goes under both keys; setViewValue picks the icon or the title from
			// it according to the target view's id.
			map.put(TITLE, menuItem);
			items.add(map);
		}

		SimpleAdapter adapter = new SimpleAdapter(this, items,
				R.layout.sliding_menu_item, new String[] { ICON, TITLE },
				new int[] { R.id.icon, R.id.title });
		adapter.setViewBinder(new SimpleAdapter.ViewBinder() {
			@Override
			public boolean setViewValue(View view, Object data,
					String textRepresentation) {
				MyMenuItem menuItem = (MyMenuItem) data;
				switch (view.getId()) {
				case R.id.icon:
					ImageView iv = (ImageView) view;
					iv.setImageResource(menuItem.icon);
					break;

				case R.id.title:
					TextView tv = (TextView) view;
					tv.setText(menuItem.title);
					break;
				default:
					break;
				}
				// Returning true tells SimpleAdapter the view is already bound, so it does not
				// attempt its own binding with the MyMenuItem value.
				return true;
			}
		});
		listView.setAdapter(adapter);
		// Row clicks go to onItemClick below, where position 0 opens About and position 1 opens
		// Setting.
		listView.setOnItemClickListener(this);

		btnMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				menu.toggle();
			}
		});

		// 点击添加按钮，显示下拉菜单
		menuUtility = new MenuUtility(this, ConstantCategoryMenu.newsImageRes,
				ConstantCategoryMenu.newsMenuTexts, 0, ibAdd);
		ibAdd.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A fresh PulldownMenuView is fetched on every tap, so the listener has to be
				// attached here, after it exists and before show().
				showPulldownMenu();
				// 点击下拉菜单，执行下拉菜单的跳转
				pullDownMenu
						.setOnMenuItemClickListener(new PulldownMenuView.OnMenuItemClickListener() {
							public void onMenuItemClick(AdapterView<?> parent,
									View view, int position) {
								switch (position) {
								case 0:
									Intent intent = new Intent(Main.this,
											WebBrowser2.class);
									startActivity(intent);
									break;
								case 1:
									Intent intent1 = new Intent(Main.this,
											WebBrowser2.class);
									intent1.putExtra("url",
											"http://m.apphub.example/appstore/hotnew.php?type=new");
									startActivity(intent1);
									break;
								default:
									Toast.makeText(getApplicationContext(),
											"点击第" + position + "个项目", Toast.LENGTH_SHORT)
											.show();
									break;
								}
							}

							// Called through the listener to release the popup built by the latest
							// showPulldownMenu.
							public void hideMenu() {
								hidePulldownMenu();
							}
						});
				pullDownMenu.show();
			}
		});
	}

	/**
	 * Replaces pullDownMenu with a new view from menuUtility; hidePulldownMenu acts on whichever
	 * view this last stored.
	 */
	protected void showPulldownMenu() {
		pullDownMenu = menuUtility.getPulldownMenuView("");
	}

	protected void hidePulldownMenu() {
		pullDownMenu.releasePopupMenuView();
	}

	class MyMenuItem {
		int icon;
		String title;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Positions follow the itemsTitle order built in onCreate.
		switch (position) {
		case 0:
			Intent intent0 = new Intent(this, About.class);
			startActivity(intent0);
			break;
		case 1:
			Intent intent1 = new Intent(this, Setting.class);
			startActivity(intent1);
			break;
		case 2:
			Intent intent2 = new Intent(this, Setting.class);
			startActivity(intent2);
			break;
		default:
			Toast.makeText(getApplicationContext(), "点击第" + position + "个项目",
					Toast.LENGTH_SHORT).show();
			break;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.default_style, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_settings:
			menu.showMenu(true);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// 返回时保存当前页的排序
		((ToolFragment) fragmentList.get(vpTool.getCurrentItem())).onBackPressed();
		super.onBackPressed();
	}

	private void init() {
		// Hands the fragments collected in onCreate to the adapter, so page index equals list
		// index.
		this.fragmentAdapter = new FragmentAdapter(
				this.getSupportFragmentManager(), this.fragmentList);
		vpTool.setAdapter(this.fragmentAdapter);
		vpTool.setCurrentItem(0);
		vpTool.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			public void onPageScrollStateChanged(int state) {
			}

			public void onPageScrolled(int position, float offset,
					int offsetPixels) {
				// 从一页切换到相邻的页时，横线也进行同步移动。
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivLine
						.getLayoutParams();
				// Only the moves between pages 0, 1 and 2 are handled; with more tabs the line
				// does not follow scrolling past the third page, and onPageSelected puts it under
				// the selected tab.
				if (currentIndex == 0 && position == 0) { // 第一页-->第二页，右移
					// Rightward swipe from page 0: the margin grows from 0 by offset times one tab
					// width; with screenWidth 1080 and num 3, offset 0.5 gives 0.5 * 360 + 0 =
					// 180.
					lp.leftMargin = (int) ((offset * (screenWidth * 1.0 / num)) + currentIndex
							* (screenWidth / num));
				} else if (currentIndex == 1 && position == 0) {// 第二页-->第一页，左移
					// Leftward swipe from page 1: the pager reports position 0 with offset falling
					// from 1, so the margin is one tab width less (1 - offset) of a tab; offset
					// 0.25 gives -0.75 * 360 + 360 = 90.
					lp.leftMargin = (int) (-((1 - offset) * (screenWidth * 1.0 / num)) + currentIndex
							* (screenWidth / num));

				} else if (currentIndex == 1 && position == 1) {// 第二页-->第三页，右移
					lp.leftMargin = (int) ((offset * (screenWidth * 1.0 / num)) + currentIndex
							* (screenWidth / num));
				} else if (currentIndex == 2 && position == 1) {// 第三页-->第二页，左移
					lp.leftMargin = (int) (-((1 - offset) * (screenWidth * 1.0 / num)) + currentIndex
							* (screenWidth / num));
				}

				ivLine.setLayoutParams(lp);
			}

			public void onPageSelected(int position) {
				// Walks every tab header, making only the one at the selected index green.
				for (int z = 0; z <= num - 1; z++) {
					LinearLayout llChild = (LinearLayout) llSwitchTab
							.getChildAt(z);
					TextView textview = (TextView) llChild
							.getChildAt(0);
					if (z == position) { // 滑到某页，更新文字颜色
						textview.setTextColor(getResources().getColor(
								R.color.green2));
					} else {
						textview.setTextColor(getResources().getColor(
								R.color.gray));
					}
				}

				// 横线移到选中的页
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivLine
						.getLayoutParams();
				// Snaps the line to the start of the selected tab; with 1080 pixels and 3 tabs,
				// page 2 gives 2 * 360 = 720.
				lp.leftMargin = position * (screenWidth / num);
				ivLine.setLayoutParams(lp);

				// Stored last so that later onPageScrolled calls measure from the newly selected
				// page.
				currentIndex = position;
			}
		});
	}

	private void initTabLineWidth() {
		DisplayMetrics dpMetrics = new DisplayMetrics();
		getWindow().getWindowManager().getDefaultDisplay()
				.getMetrics(dpMetrics);
		screenWidth = dpMetrics.widthPixels;
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivLine
				.getLayoutParams();
		// Integer division: 1080 pixels over 4 tabs gives 270 per tab, and any remainder is
		// dropped.
		lp.width = screenWidth / num;
		ivLine.setLayoutParams(lp);

		ViewGroup.LayoutParams para;
		para = ivLine.getLayoutParams();
		// 设置横线的宽度为屏幕宽度除以页数
		para.width = lp.width;
	}

}
