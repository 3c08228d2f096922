/*
 * Shows the browser menu layout as its own activity and closes on almost any interaction: a touch
 * no view consumes, either button, or any other view routed to onClick. Tapping the menu area
 * itself only shows a hint that touching outside the window closes it.
 */
package com.valrilin.tool;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

public class WebBrowserMenu extends Activity implements android.view.View.OnClickListener {
	private Button btnIe,btnClose;
	private LinearLayout layout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webbrowser_menu);
		
		btnIe=(Button)findViewById(R.id.btnIe);
		btnClose=(Button)findViewById(R.id.btnClose);
		layout=(LinearLayout)findViewById(R.id.llwbmenu);
		
		//单击菜单区域，提示点击窗口外部关闭窗口
		layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(), "提示：点击窗口外部关闭窗口！", Toast.LENGTH_SHORT).show();;
			}
		});
		
		btnClose.setOnClickListener(this);
		btnIe.setOnClickListener(this);
	}
	
	@Override  
    public boolean onTouchEvent(MotionEvent event) {
		// Touches that no view consumes reach here and close the activity.
		finish();  
        return true;  
    }  

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnClose:
			finish();  
			break;
		case R.id.btnIe:
			finish();  
			
			break;

		default:
		finish();  
			break;
		}
		
	}
}
