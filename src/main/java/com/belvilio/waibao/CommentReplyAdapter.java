/*
 * Lists the replies under one comment. Each row shows the replier's name and the reply text, and
 * tv_be_repler shows the name passed to the constructor, which is the same for every row. Tapping
 * a row's reply icon opens SubmitCommentActivity with both the parent comment id and that reply's
 * id. Avatars load through ImageLoader, and bannerbg is shown when a reply has no image url.
 */
package com.belvilio.waibao;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvilio.main.ui.R;

import java.util.ArrayList;
import java.util.List;

public class CommentReplyAdapter extends BaseAdapter {
	private Context context;
	private ImageLoader asyncImageLoader;
	private LayoutInflater inflater;
	private List<Comments.replyInfos> list;
	private String commentId;
	private ViewHolder viewHolder; 
	private String name;
	private int oper;
	private String actionBro = "replay";
	public class ViewHolder{
		private com.belvilio.view.RoundImageView lv_reply_photo;
		private ImageView replyImg;
		private TextView tv_replyer;
		private TextView tv_be_repler;
		private TextView tv_comment_reply_text;
	
	}
	public CommentReplyAdapter(Context context, List<Comments.replyInfos> mylist, String commentId, String name,int operate){
		
		this.inflater = LayoutInflater.from(context);
		// The given list is copied, so mylist must not be null.
		this.list = new ArrayList<Comments.replyInfos>();
		this.list.addAll(mylist);
		this.commentId = commentId;
		this.name = name;
		this.oper = operate;
		asyncImageLoader = ImageLoader.getInstance(context);
		this.context = context;
	}
	
	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	public void clearList() {
		list.clear();
	}

	/**
	 * Appends to the current rows instead of replacing them and does not refresh; call clearList
	 * first to replace them, and notifyDataSetChanged afterwards.
	 */
	public void updateList(List<Comments.replyInfos> mylist_comment) {
		list.addAll(mylist_comment);
	}
	
	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null)
		{
			convertView=inflater.inflate(R.layout.item_comment_reply, null);
			viewHolder = new ViewHolder();
			viewHolder.lv_reply_photo = (com.belvilio.view.RoundImageView)convertView.findViewById(R.id.lv_reply_photo);
			viewHolder.tv_replyer = (TextView)convertView.findViewById(R.id.tv_repler);
			viewHolder.tv_be_repler = (TextView)convertView.findViewById(R.id.tv_be_repler);
			viewHolder.tv_comment_reply_text = (TextView)convertView.findViewById(R.id.tv_comment_reply_text);
			viewHolder.replyImg = (ImageView) convertView.findViewById(R.id.replyImg);
			convertView.setTag(viewHolder);
		}
		else 
		{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The row position is put on the icon's tag on every bind, so a click reads the row the
		// view shows now: a view first bound at 0 and rebound at 5 reads 5.
		viewHolder.replyImg.setTag(position);
		viewHolder.replyImg.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// 取被点击行自己的位置
				int myposition = (Integer) v.getTag();
				String value = "回复"+list.get(myposition).getName();
				String replyId = list.get(myposition).getReplyId();
				
				Intent intent = new Intent(context, SubmitCommentActivity.class);
				// commentId comes from the constructor and is shared by all rows; replyId picks
				// the clicked reply.
				intent.putExtra("commentId", commentId);
				intent.putExtra("replyId", replyId);
				intent.putExtra("value", value);
				intent.putExtra("type", "2");
				intent.putExtra("contenttype", oper + "");
				context.startActivity(intent);
			}
			
		});
		String url = list.get(position).getHeadimgurl();
		if(!ToolUtils.isEmpty(url)){
			asyncImageLoader.addTask(url, viewHolder.lv_reply_photo);
		}
		else {
			viewHolder.lv_reply_photo.setImageDrawable(context.getResources().getDrawable(R.drawable.bannerbg));
		}		
		viewHolder.tv_replyer.setText(list.get(position).getName());
		viewHolder.tv_be_repler.setText(name);
		viewHolder.tv_comment_reply_text.setText(list.get(position).getReplyContent());
		return convertView;
	}

	
	
	 
}
