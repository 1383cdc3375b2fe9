/*
 * Feeds a list of comments to a list view, one row per comment, and each row holds its own nested
 * list of replies. getView recycles rows through a ViewHolder kept in the view tag, fills in name,
 * text and time, builds a CommentReplyAdapter for that comment's replies and loads the avatar. The
 * reply icon opens SubmitCommentActivity for the comment and passes oper as contenttype; oper is
 * also handed to every reply adapter. updateList replaces the whole list and refreshes the view.
 */
package com.belvilio.waibao;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvilio.common.util.MyBitmapUtils;
import com.belvilio.main.ui.R;
import com.belvilio.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @about 评论列表Adapter
 */
public class CommentAdapter extends BaseAdapter{
	private Context context;
	/**
	 * Passed unchanged to each reply adapter and sent as the "contenttype" extra string, so 1
	 * becomes "1".
	 */
	private int oper;

	private LayoutInflater inflater;
	private List<Comments.App1> list_comment = new ArrayList<Comments.App1>();	
	private ViewHolder viewHolder;
	private String actionBro = "replay";
	public class ViewHolder{
		private com.belvilio.view.RoundImageView iv_user_photo;
		private TextView tv_user_name;
		private TextView tv_user_comment;
		private TextView iv_com_time;
		private ImageView replyImg;
		private MyListView lv_user_comment_replys;
		
	}
	
	public CommentAdapter(Context context, List<Comments.App1> mylist_comment,int operate) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(context);
		Log.e("dfadfadf", "mylist_comment"+mylist_comment.toString());
		// The given list is copied, so later changes to the caller's list only show after
		// updateList; it must not be null, since it is logged first.
		this.list_comment.addAll(mylist_comment);
		this.oper = operate;
		
	}
	public void clearList() {
		list_comment.clear();
	}
	public void updateList(List<Comments.App1> mylist_comment)
	{
		clearList();		
		// Clears, copies the new list, then calls notifyDataSetChanged, so the view redraws with
		// exactly the new rows.
		list_comment.addAll(mylist_comment);
		notifyDataSetChanged();
	}
   
	@Override
	public int getCount() {
		return list_comment.size();
	}

	@Override
	public Object getItem(int position) {
		return list_comment.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null)
		{
			convertView=inflater.inflate(R.layout.item_comment, null);
			viewHolder = new ViewHolder();
			viewHolder.iv_user_photo = (com.belvilio.view.RoundImageView) convertView.findViewById(R.id.iv_user_photo);
			viewHolder.tv_user_name = (TextView) convertView.findViewById(R.id.tv_user_name);
			viewHolder.iv_com_time = (TextView) convertView.findViewById(R.id.iv_com_time);
			viewHolder.tv_user_comment = (TextView) convertView.findViewById(R.id.tv_user_comment);
			viewHolder.lv_user_comment_replys = (MyListView)convertView.findViewById(R.id.lv_user_comment_replys);
			viewHolder.replyImg = (ImageView) convertView.findViewById(R.id.replyImg);
			// The holder stored in the tag lets recycled rows skip the findViewById lookups.
			convertView.setTag(viewHolder);
		}
		else 
		{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		final Comments.App1 commdata = list_comment.get(position);
		viewHolder.tv_user_name.setText(commdata.getName());
		viewHolder.tv_user_comment.setText(commdata.getCommentContent());
		viewHolder.iv_com_time.setText(commdata.getAdddate());
		// A transparent selector keeps the nested reply list from highlighting a row when it is
		// pressed.
		viewHolder.lv_user_comment_replys.setSelector(new ColorDrawable(0));
		
		viewHolder.iv_user_photo.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
			}
			
		});
		
		viewHolder.tv_user_name.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
			}
			
		});
		
		// A new reply adapter is built each time the row is bound, so a recycled row shows only
		// this comment's replies.
		CommentReplyAdapter adpapter = new CommentReplyAdapter(context,commdata.getReplyInfos(),commdata.getCommentId(),commdata.getName(),oper);		
		viewHolder.lv_user_comment_replys.setAdapter(adpapter);
		viewHolder.replyImg.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// The prompt is "回复" followed by the author's name; unlike CommentReplyAdapter, no
				// replyId is sent, only the comment id.
				String value = "回复"+commdata.getName();
				String commentId = commdata.getCommentId();				
				Intent intent = new Intent(context, SubmitCommentActivity.class);
				intent.putExtra("commentId", commentId);
				intent.putExtra("value", value);
				intent.putExtra("type", "2");
				intent.putExtra("contenttype", oper + "");
				context.startActivity(intent);
			}
			
		});
		
		String url = commdata.getHeadimgurl();
		if(!ToolUtils.isEmpty(url)){
			// Any exception from the loader is printed and not rethrown; an empty url shows the
			// default photo instead.
			try{				
				MyBitmapUtils.getIntence(context).loadUrl(viewHolder.iv_user_photo, url);
			}catch(Exception e){
				e.printStackTrace();
			}						
		}else{
			viewHolder.iv_user_photo.setImageResource(R.drawable.adefault_photo);
		}
		return convertView;
	}
		
      
}
