/*
 * Dialog listing eight fixed live categories; tapping a row passes that row's text to the
 * LiveTypeCallBack given to the constructor and then dismisses the dialog. The list, adapter and
 * click listener are built in onCreate through initView, so they exist only once the dialog is
 * shown.
 */
package com.belvilio.other;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvilio.main.ui.R;

//类型选择对话框
public class LivePrepareTypeDialog extends Dialog {
	
	private Context context;
	
	private ListView lv_livepre_dialog;
	private String[] list;
	private BaseAdapter adapter;
	
	private LiveTypeCallBack callBack;

	public LivePrepareTypeDialog(Context context,LiveTypeCallBack callBack) {
		super(context);
		this.context = context;
		this.callBack = callBack;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.other_liveprepare_dialog);
		setTitle("请选择类型");
		initView();
	}

	private void initView() {
		// The array order sets the positions that onItemClick uses to look up the chosen text.
		list = new String[]{"瑜伽","舞蹈","操课","徒手健身","器械健身","格斗","形态","其他"};
		lv_livepre_dialog = (ListView) findViewById(R.id.lv_livepre_dialog);
		adapter = new MyAdapter();
		lv_livepre_dialog.setAdapter(adapter);
		lv_livepre_dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The callback runs before dismiss, so the caller gets the text while the dialog
				// is still open.
				callBack.getType(list[position]);
				dismiss();
			}
		});
		
	}
	
	class MyAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return list.length;
		}

		@Override
		public Object getItem(int position) {
			return list[position];
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
		// A new TextView is built on every call and convertView is not reused.
		TextView textView = new TextView(context);
		textView.setText(list[position]);
		textView.setGravity(Gravity.CENTER);
		textView.setPadding(0, 10, 0, 10);
		textView.setTextSize(20);
			return textView;
		}
		
	}
	
	/**
	 * Receives the selected category text, once per item click.
	 */
	public interface LiveTypeCallBack{
		public void getType(String type);
	}

	
}
