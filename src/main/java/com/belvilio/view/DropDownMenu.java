/*
 * Stacks, top to bottom, a row of tab labels, a one-pixel underline and a container that fills the
 * rest. The container layers the content view at the bottom, then the mask, then the popup frame.
 * setDropDownMenu must run once before any tab is tapped: it builds each tab and adds that tab's
 * popup at the same index, so tab i, tabs.get(i) and popup child i line up. currentTab is the only
 * record of which tab is open; switchMenu and closeMenu keep colours, icons and visibility in step
 * with it.
 */
package com.belvilio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvilio.main.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉筛选菜单: 上面一排标签, 下面是内容; 点标签在内容上方弹出该标签的view并加遮罩,
 * 再点同一标签或点遮罩收起
 */
public class DropDownMenu extends LinearLayout {

	private final LinearLayout tabMenuView;
	private final FrameLayout containerView;
	private final FrameLayout popupMenuViews;
	private final View maskView;
	private final List<TextView> tabs = new ArrayList<TextView>();
	/** 当前打开的标签, -1为收起 */
	private int currentTab = -1;
	/**
	 * Read once from attributes and reused for every tab; an icon left at 0 means the tab shows no
	 * drawable.
	 */
	private final int dividerColor, textSelectedColor, textUnselectedColor, menuTextSize,
			menuSelectedIcon, menuUnselectedIcon;

	public DropDownMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);
		int underlineColor = a.getColor(R.styleable.DropDownMenu_ddunderlineColor, 0xffcccccc);
		dividerColor = a.getColor(R.styleable.DropDownMenu_dddividerColor, 0xffcccccc);
		textSelectedColor = a.getColor(R.styleable.DropDownMenu_ddtextSelectedColor, 0xff2196f3);
		textUnselectedColor = a.getColor(R.styleable.DropDownMenu_ddtextUnselectedColor, 0xff111111);
		int menuBackgroundColor = a.getColor(R.styleable.DropDownMenu_ddmenuBackgroundColor, 0xffffffff);
		int maskColor = a.getColor(R.styleable.DropDownMenu_ddmaskColor, 0x88888888);
		// The 14sp default is converted to pixels here, which is why tabs later apply it with
		// COMPLEX_UNIT_PX.
		menuTextSize = a.getDimensionPixelSize(R.styleable.DropDownMenu_ddmenuTextSize,
				(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
		menuSelectedIcon = a.getResourceId(R.styleable.DropDownMenu_ddmenuSelectedIcon, 0);
		menuUnselectedIcon = a.getResourceId(R.styleable.DropDownMenu_ddmenuUnselectedIcon, 0);
		a.recycle();

		tabMenuView = new LinearLayout(context);
		tabMenuView.setBackgroundColor(menuBackgroundColor);
		addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		View underLine = new View(context);
		underLine.setBackgroundColor(underlineColor);
		addView(underLine, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
		containerView = new FrameLayout(context);
		// Height 0 with weight 1 gives the container all the height left below the tabs and the
		// underline.
		addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

		maskView = new View(context);
		maskView.setBackgroundColor(maskColor);
		maskView.setVisibility(GONE);
		maskView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				closeMenu();
			}
		});
		// The mask is added before the popup frame so the popup draws above it; the content view
		// later goes in at index 0, beneath both.
		containerView.addView(maskView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		popupMenuViews = new FrameLayout(context);
		popupMenuViews.setVisibility(GONE);
		containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * @param tabTexts 各标签的文字
	 * @param popupViews 各标签弹出的view, 与tabTexts按下标对应
	 * @param contentView 菜单下面的内容
	 */
	public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
		// 12dp in pixels, used both as the tab padding and as the divider's top and bottom margin.
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < tabTexts.size(); i++) {
			// Dividers go only between tabs, so n tabs get n-1 dividers.
			if (i > 0) {
				View divider = new View(getContext());
				divider.setBackgroundColor(dividerColor);
				LayoutParams lp = new LayoutParams(1, LayoutParams.MATCH_PARENT);
				lp.setMargins(0, padding, 0, padding);
				tabMenuView.addView(divider, lp);
			}
			final TextView tab = new TextView(getContext());
			tab.setSingleLine();
			tab.setGravity(Gravity.CENTER);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, menuTextSize);
			tab.setPadding(padding, padding, padding, padding);
			tab.setText(tabTexts.get(i));
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The index is looked up at click time from tabs, so it matches the popup
					// child added in the same pass.
					switchMenu(tabs.indexOf(tab));
				}
			});
			tabs.add(tab);
			setTabSelected(i, false);
			// Equal weights over a zero width split the row evenly among the tabs.
			tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

			// popupViews needs at least as many entries as tabTexts, or this get throws part way
			// through building.
			View popupView = popupViews.get(i);
			popupView.setVisibility(GONE);
			popupMenuViews.addView(popupView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		containerView.addView(contentView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/** 设置当前打开的标签的文字 */
	public void setTabText(String text) {
		// Does nothing while closed, so it must be called before closeMenu for the chosen tab to
		// show the new text.
		if (currentTab != -1) {
			tabs.get(currentTab).setText(text);
		}
	}

	/** 收起弹出的view和遮罩 */
	public void closeMenu() {
		if (currentTab == -1) {
			return;
		}
		setTabSelected(currentTab, false);
		// The child is hidden before currentTab is reset, because that index is what finds it.
		popupMenuViews.getChildAt(currentTab).setVisibility(GONE);
		currentTab = -1;
		popupMenuViews.setVisibility(GONE);
		popupMenuViews.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
		maskView.setVisibility(GONE);
		maskView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
	}

	private void switchMenu(int position) {
		// Tapping the tab that is already open closes the menu instead of reopening it.
		if (position == currentTab) {
			closeMenu();
			return;
		}
		// From closed, the frame and the mask appear with their in-animations; when switching from
		// another tab, only the shown child changes, so nothing animates again.
		if (currentTab == -1) {
			popupMenuViews.setVisibility(VISIBLE);
			popupMenuViews.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
			maskView.setVisibility(VISIBLE);
			maskView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
		} else {
			setTabSelected(currentTab, false);
			popupMenuViews.getChildAt(currentTab).setVisibility(GONE);
		}
		currentTab = position;
		setTabSelected(position, true);
		popupMenuViews.getChildAt(position).setVisibility(VISIBLE);
	}

	private void setTabSelected(int position, boolean selected) {
		TextView tab = tabs.get(position);
		tab.setTextColor(selected ? textSelectedColor : textUnselectedColor);
		// The icon goes in the right slot, so selected and unselected states swap the arrow beside
		// the text.
		tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, selected ? menuSelectedIcon : menuUnselectedIcon, 0);
	}
}
