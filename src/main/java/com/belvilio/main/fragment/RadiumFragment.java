/*
 * Shows a filterable, paged list of venues with pull-to-refresh, a three-tab drop-down filter
 * (project, evaluation, level), a region chooser and a search screen. Each list request sends the
 * same HTTP pairs built from shared filter fields (sportsitem, level, khpjlevel, region names)
 * plus the page number. Results land in mListRadium, the list behind mGymAdapter, which is either
 * cleared and refilled or appended to. onCreateView must call its init helpers in order, because
 * setListener needs the list view from initsData and initDropDown needs the adapters and
 * projectView.
 */
package com.belvilio.main.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.LatitudeLongtitudeData;
import com.belvilio.common.MyService;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.bean.RadiumListBaseBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.util.StringUtil;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshBase;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshListView;
import com.belvilio.main.ui.MainActivity;
import com.belvilio.main.ui.R;
import com.belvilio.mine.ui.LoginMainActivity;
import com.belvilio.tools.VipUserCache;
import com.belvilio.venue.adapter.GymAdapter;
import com.belvilio.venue.adapter.GymEvalateNameAdapter;
import com.belvilio.venue.adapter.GymLevelNameAdapter;
import com.belvilio.venue.adapter.GymListName;
import com.belvilio.venue.adapter.GymListNameAdapter;
import com.belvilio.venue.bean.RadiumListBean;
import com.belvilio.venue.bean.RadiumXiangMuBean;
import com.belvilio.venue.thread.GetRadiumListAsyncTask;
import com.belvilio.venue.thread.GetRadiumXiangMuAsyncTask;
import com.belvilio.venue.ui.ChooseCityActivity;
import com.belvilio.venue.ui.RadiumDetailActivity;
import com.belvilio.venue.ui.SearchActivity;
import com.belvilio.view.DrawableRightButton;
import com.belvilio.view.DropDownMenu;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 健身房
 */
@SuppressLint("ResourceAsColor")
public class RadiumFragment extends Fragment implements View.OnClickListener {

    public static final int resultCode = 888;
    /**
     * Request code for ChooseCityActivity; onActivityResult reads the chosen province, city and
     * area when this code comes back.
     */
    public static final int CITY_CODE = 170;
    /**
     * Request code for SearchActivity; its result replaces the whole venue list.
     */
    public static final int SEARCH_CODE = 18;
    /**
     * Assigned only in onAttach when the host is a MainActivity, otherwise it stays null; it is
     * passed as the context to every async task.
     */
    protected MainActivity activity;
    @ViewInject(R.id.button_aera)
    private DrawableRightButton button_aera;
    @ViewInject(R.id.imageView_search)
    private ImageView imageView_search;
    private Drawable mImageChecked;
    private Drawable mImageNormal;
    private LayoutInflater mInflater;
    private VipUserCache vip;
    private ListView mListViewGym;
    private ArrayList<HttpPair> pairs;
    /**
     * Backing list shared with mGymAdapter. It is cleared and refilled in place, so the adapter
     * keeps the same reference and only needs notifying.
     */
    private List<RadiumListBean> mListRadium;
    /**
     * Project filter entries. Index 0 is always the local "全部项目" entry and the server entries
     * follow it.
     */
    private List<RadiumXiangMuBean> mListXiangMu;
    private GymAdapter mGymAdapter;
    private GymListNameAdapter mGymProjectAdapter;
    private GymEvalateNameAdapter mGymEvalateAdapter;
    private GymLevelNameAdapter mGymLevelAdapter;
    /**
     * Fixed evaluation labels. Their positions match the cases in itemClickEvalate.
     */
    private List<GymListName> mListEvalate;
    /**
     * Fixed level labels. Their positions match the cases in itemClickLevel.
     */
    private List<GymListName> mListLevel;
    @ViewInject(R.id.textview_gym_title)
    private TextView mTextViewTitle;
    /**
     * Rows from the latest loadMore response, appended to mListRadium.
     */
    private List<RadiumListBean> data;


    private LinearLayout mLinear;
    private PullToRefreshListView pullToRefreshListView;
    private RelativeLayout relative;
    private ImageView iv;
    private com.belvilio.view.DropDownMenu dropDown;
    private View mView;
    private ListView projectView;
    /**
     * Number of the last page requested. refresh and refreshXiangmu reset it to 1, and loadMore
     * raises it before the request and lowers it again on failure or an empty page.
     */
    private int page = 0;
    int height;
    int width;
    /**
     * Filter values sent with every list request; an empty string adds no filter.
     */
    private String sportsitem = "";
    private String level = "";
    private String khpjlevel = "";
    /**
     * Region names returned by ChooseCityActivity, sent as spa3 (province), spa4 (city) and spa5
     * (area).
     */
    private String areaName = "";
    private String cityName = "";
    private String provinceName = "";
    /**
     * Host activity cast to BaseActivity in onCreateView; views are built with it and the loading
     * dialog is shown and closed on it.
     */
    private BaseActivity self;
    /**
     * Order must match headers: project, evaluation, level.
     */
    private List<View> popupViews = new ArrayList<>();

    /**
     * Tab titles, paired by index with popupViews in initDropDown.
     */
    private String headers[] = {"项目", "评价", "等级"};

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (activity instanceof MainActivity) {
            this.activity = (MainActivity) activity;
        }
    }

    /**
     * 每个view显示的内容
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Holds the host activity for this fragment instance. showLoading and closeLoading
        // are called on it.
        self = (BaseActivity) getActivity();
        vip = new VipUserCache(self);
        View view = inflater.inflate(R.layout.radium_fragment_layout, null);
        // Fills the @ViewInject fields from the inflated view. initViews then looks up button_aera
        // and imageView_search again by id.
        ViewUtils.inject(this, view);
        mInflater = inflater;
        mView = view;
        // Order matters: initViews creates projectView and the pull-to-refresh list,
        // initListNameData builds the label lists the adapters take, and initsData fetches
        // mListViewGym, which setListener needs.
        initViews(view);
        initListNameData();
        initsData();
        setListener();
        initDropDown();
        refreshXiangmu();
        return view;
    }

    /**
     * 构建views
     *
     * @param view
     */
    private void initViews(View view) {
        // Created here so loadXiangMu can set its adapter and initDropDown can add it as the first
        // popup panel.
        projectView = new ListView(self);
        ViewGroup.LayoutParams listLP = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pullToRefreshListView = new PullToRefreshListView(self);
        pullToRefreshListView.setLayoutParams(listLP);
        // Wraps the venue list and a centred empty-state image. It is handed to the drop-down as
        // its content view, and noData toggles the two children.
        relative = new RelativeLayout(self);
        relative.addView(pullToRefreshListView);
        iv = new ImageView(self);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        iv.setLayoutParams(lp);
        relative.addView(iv);
        iv.setVisibility(View.GONE);
        button_aera = (DrawableRightButton) view.findViewById(R.id.button_aera);
        imageView_search = (ImageView) view.findViewById(R.id.imageView_search);
        // Bounds are set so the drawables can be used as compound drawables, which ignore
        // unbounded drawables.
        mImageChecked = getResources().getDrawable(R.drawable.up_clickedx);
        mImageChecked.setBounds(0, 0, mImageChecked.getMinimumWidth(), mImageChecked.getMinimumHeight());
        mImageNormal = getResources().getDrawable(R.drawable.xiala_gray);
        mImageNormal.setBounds(0, 0, mImageNormal.getMinimumWidth(), mImageNormal.getMinimumHeight());
        LatitudeLongtitudeData data = new LatitudeLongtitudeData();
        String lon = String.valueOf(data.getLatitude());
        dropDown = (DropDownMenu) view.findViewById(R.id.dropDown);
        // With no current city in MyService the area button falls back to "全国".
        if (StringUtil.isNullOrEmpty(MyService.CITY)) {
            button_aera.setText("全国");
        } else {
            button_aera.setText(MyService.CITY);
        }
    }

    /**
     * 初始化监听
     */
    private void setListener() {
        button_aera.setOnClickListener(this);
        imageView_search.setOnClickListener(this);
        mListViewGym.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Login state is checked on every tap; a guest is sent to the login screen instead
                // of the detail screen.
                VipUserCache vip = new VipUserCache(getActivity());
                if (vip.getIsLogin()) {
                    Intent intentRadiumActivity = new Intent(getActivity(), RadiumDetailActivity.class);
                    // The clicked position is one ahead of the data index, e.g. position 1 maps to
                    // mListRadium index 0, because the refreshable list reserves position 0 for
                    // its header row.
                    RadiumListBean bean = mListRadium.get(arg2 - 1);
                    intentRadiumActivity.putExtra("data", bean);
                    startActivity(intentRadiumActivity);
                } else {

                    Intent intentLogIn = new Intent(getActivity(), LoginMainActivity.class);
                    startActivity(intentLogIn);
                }
            }
        });
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // 刷新
                String label = DateUtils.formatDateTime(self, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // A pull reloads page 1 of venues and also reloads the project filter entries.
                refresh();
                loadXiangMu();
            }
        });
        pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Reaching the last visible row fetches the next page; this is the only paging
                // path, since pull-from-end is not enabled.
                loadMore();
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initsData() {
        mListViewGym = pullToRefreshListView.getRefreshableView();
        mListViewGym.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.dp_3));
        // Keeps BOTH if already set, otherwise limits pulling to the start.
        pullToRefreshListView.setMode(
                pullToRefreshListView.getMode() == PullToRefreshBase.Mode.BOTH ?
                        PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
        mListXiangMu = new ArrayList<>();
        // Index 0 is the "all items" entry that carries no serialno. loadXiangMu only replaces
        // what follows it, and itemClickProject relies on position 0 being this entry.
        RadiumXiangMuBean all = new RadiumXiangMuBean();
        all.setXmname("全部项目");
        mListXiangMu.add(all);
        // Runs asynchronously; the fetched entries are appended after the "all" entry when it
        // completes.
        loadXiangMu();
        mListRadium = new ArrayList<RadiumListBean>();
        // Depends on mListEvalate and mListLevel already existing, so initListNameData must run
        // before this method.
        mGymEvalateAdapter = new GymEvalateNameAdapter(mInflater, mListEvalate);
        mGymLevelAdapter = new GymLevelNameAdapter(mInflater, mListLevel);
        mGymAdapter = new GymAdapter(getActivity(), mInflater, mListRadium);
        mListViewGym.setAdapter(mGymAdapter);
    }

    private void loadMore() {
        // Raised before the request. After a refresh page is 1, so this asks for page 2, and on
        // failure or an empty result it returns to 1 so the next scroll retries page 2.
        page++;
        pairs = new ArrayList<HttpPair>();
        pairs.add(new HttpPair("rows", "10"));
        pairs.add(new HttpPair("page", page + ""));
        pairs.add(new HttpPair("xzb", MyService.LONGITUDE));
        pairs.add(new HttpPair("yzb", MyService.LATITUDE));
        pairs.add(new HttpPair("sportsitem", sportsitem));
        pairs.add(new HttpPair("level", level));
        pairs.add(new HttpPair("khpjlevel", khpjlevel));
        pairs.add(new HttpPair("spa3", provinceName));
        pairs.add(new HttpPair("spa4", cityName + ""));
        pairs.add(new HttpPair("spa5", areaName));
        new GetRadiumListAsyncTask(activity, new TaskListener<RadiumListBaseBean<List<RadiumListBean>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStop(boolean isNoNet) {
                // Rolls the page back so the next attempt requests the same page again.
                page--;
                pullToRefreshListView.onRefreshComplete();
            }

            @Override
            public void onFinish(RadiumListBaseBean<List<RadiumListBean>> result) {
                pullToRefreshListView.onRefreshComplete();
                // Appends rather than clears, so earlier pages stay in the list.
                if (result != null && result.getRows() != null && result.getRows().size() > 0) {
                    data = result.getRows();
                    for (int i = 0; i < data.size(); i++) {
                        mListRadium.add(data.get(i));
                    }
                    mGymAdapter.notifyDataSetChanged();
                } else {
                    // An empty page also rolls back, so later scrolls keep asking for the same
                    // page until rows arrive.
                    page--;
                }
            }
        }, pairs).execute();
    }


    private void refresh() {
        // Same request as refreshXiangmu but without the loading dialog, because the pull header
        // already shows progress.
        page = 1;
        pairs = new ArrayList<HttpPair>();
        pairs.add(new HttpPair("rows", "10"));
        pairs.add(new HttpPair("page", page + ""));
        pairs.add(new HttpPair("xzb", MyService.LONGITUDE));
        pairs.add(new HttpPair("yzb", MyService.LATITUDE));
        pairs.add(new HttpPair("sportsitem", sportsitem));
        pairs.add(new HttpPair("level", level));
        pairs.add(new HttpPair("khpjlevel", khpjlevel));
        pairs.add(new HttpPair("spa3", provinceName));
        pairs.add(new HttpPair("spa4", cityName + ""));
        pairs.add(new HttpPair("spa5", areaName));
        new GetRadiumListAsyncTask(activity, new TaskListener<RadiumListBaseBean<List<RadiumListBean>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStop(boolean isNoNet) {
                pullToRefreshListView.onRefreshComplete();
            }

            @Override
            public void onFinish(RadiumListBaseBean<List<RadiumListBean>> result) {
                pullToRefreshListView.onRefreshComplete();
                // Clears even when the request returned nothing, so an empty result shows the
                // empty-state image instead of stale rows.
                if (mListRadium != null && mListRadium.size() > 0) {
                    mListRadium.clear();
                }
                if (result != null && result.getRows() != null && result.getRows().size() > 0) {
                    List<RadiumListBean> data = result.getRows();
                    for (int i = 0; i < data.size(); i++) {
                        mListRadium.add(data.get(i));
                    }

                }
                noData(mListRadium, relative);
            }

        }, pairs).execute();
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.button_aera:
                Intent intent = new Intent(getActivity(), ChooseCityActivity.class);
                // Tells ChooseCityActivity which mode to open in; the value "0" is only passed
                // through here.
                intent.putExtra("flag", "0");
                startActivityForResult(intent, CITY_CODE);
                break;
            case R.id.imageView_search:
                Intent intent2 = new Intent(getActivity(), SearchActivity.class);
                startActivityForResult(intent2, SEARCH_CODE);
                break;
            default:
                break;
        }
    }

    private void loadXiangMu() {
        new GetRadiumXiangMuAsyncTask(activity, new TaskListener<MessageDataBean<List<RadiumXiangMuBean>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStop(boolean isNoNet) {
            }

            @Override
            public void onFinish(MessageDataBean<List<RadiumXiangMuBean>> result) throws Exception {
                if (result != null && result.getData() != null && result.getData().size() > 0) {
                    List<RadiumXiangMuBean> data = result.getData();
                    // Drops everything after index 0 before appending, so repeated loads don't
                    // duplicate entries. An empty or failed response leaves the old entries in
                    // place.
                    mListXiangMu.subList(1, mListXiangMu.size()).clear();
                    for (int i = 0; i < data.size(); i++) {
                        mListXiangMu.add(data.get(i));
                    }
                }
                // The adapter is rebuilt on every completion, even with no data, so projectView
                // always ends up with an adapter holding at least the "all" entry.
                mGymProjectAdapter = new GymListNameAdapter(mInflater, mListXiangMu);
                projectView.setDivider(new ColorDrawable(getResources().getColor(R.color.color_e)));
                projectView.setDividerHeight(1);
                projectView.setAdapter(mGymProjectAdapter);
            }
        }).execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SEARCH_CODE) {
            if (resultCode == getActivity().RESULT_OK) {
                // Search results replace the current list wholesale; a missing extra leaves the
                // list empty.
                ArrayList<RadiumListBean> bean = (ArrayList<RadiumListBean>) data.getSerializableExtra("ListRadiumData");
                pullToRefreshListView.onRefreshComplete();
                if (mListRadium != null && mListRadium.size() > 0) {
                    mListRadium.clear();
                }
                if (bean != null) {
                    for (int i = 0; i < bean.size(); i++) {
                        mListRadium.add(bean.get(i));
                    }
                }
                mGymAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == CITY_CODE) {
            // A missing state extra gives -1 and shows "全国". State 0 shows the city name, 1 shows
            // the area name, and any other value keeps the current label.
            int state = data.getIntExtra("state", -1);
            provinceName = data.getStringExtra("provinceName");
            cityName = data.getStringExtra("cityName");
            areaName = data.getStringExtra("areaName");
            switch (state) {
                case -1:
                    button_aera.setText("全国");
                    break;
                case 0:
                    button_aera.setText(strLength(cityName));
                    break;
                case 1:
                    button_aera.setText(strLength(areaName));
                    break;
                default:
                    break;
            }
            // Re-fetches page 1 with the new region fields; the other filters keep their values.
            refreshXiangmu();
        }
    }


    /**
     * 加载数据数据
     */
    private void initListNameData() {
        // Label order must match the position-to-code switch in itemClickEvalate, e.g. index 1 "高"
        // sends khpjlevel "3".
        mListEvalate = new ArrayList<GymListName>();
        GymListName nameEvalate = new GymListName("全部评价");
        GymListName nameEvalate0 = new GymListName("高");
        GymListName nameEvalate1 = new GymListName("中");
        GymListName nameEvalate2 = new GymListName("低");
        mListEvalate.add(nameEvalate);
        mListEvalate.add(nameEvalate0);
        mListEvalate.add(nameEvalate1);
        mListEvalate.add(nameEvalate2);
        // Label order must match itemClickLevel, e.g. index 1 "奢华" sends level "A".
        mListLevel = new ArrayList<GymListName>();
        GymListName nameLeve0 = new GymListName("全部等级");
        GymListName nameLevel = new GymListName("奢华");
        GymListName nameLevel1 = new GymListName("高档");
        GymListName nameLevel2 = new GymListName("经济");
        mListLevel.add(nameLeve0);
        mListLevel.add(nameLevel);
        mListLevel.add(nameLevel1);
        mListLevel.add(nameLevel2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 根据项目数据刷新会所列表
     */
    private void refreshXiangmu() {
        // Used on first load, after a region change and after every filter pick; it wraps the
        // request in the host's loading dialog.
        page = 1;
        pairs = new ArrayList<HttpPair>();
        pairs.add(new HttpPair("rows", "10"));
        pairs.add(new HttpPair("page", page + ""));
        pairs.add(new HttpPair("xzb", MyService.LONGITUDE));
        pairs.add(new HttpPair("yzb", MyService.LATITUDE));
        pairs.add(new HttpPair("sportsitem", sportsitem));
        pairs.add(new HttpPair("level", level));
        pairs.add(new HttpPair("khpjlevel", khpjlevel));
        pairs.add(new HttpPair("spa3", provinceName));
        pairs.add(new HttpPair("spa4", cityName + ""));
        pairs.add(new HttpPair("spa5", areaName));
        new GetRadiumListAsyncTask(activity, new TaskListener<RadiumListBaseBean<List<RadiumListBean>>>() {
            @Override
            public void onStart() {
                self.showLoading("正在加载");
            }

            @Override
            public void onStop(boolean isNoNet) {
                self.closeLoading();
            }

            @Override
            public void onFinish(RadiumListBaseBean<List<RadiumListBean>> result) {
                // The dialog is closed on both the stop and finish paths so it cannot stay open.
                self.closeLoading();
                if (mListRadium != null && mListRadium.size() > 0) {
                    mListRadium.clear();
                }
                if (result != null && result.getRows() != null && result.getRows().size() > 0) {
                    List<RadiumListBean> data = result.getRows();
                    for (int i = 0; i < data.size(); i++) {
                        mListRadium.add(data.get(i));
                    }

                }
                // noData notifies the adapter for non-empty results and otherwise swaps in the
                // empty-state image.
                noData(mListRadium, relative);
            }

        }, pairs).execute();
    }


    /**
     * 字符串的长短
     *
     * @param str
     */
    private String strLength(String str) {
        // Labels longer than seven characters are cut, e.g. a nine-character name becomes its
        // first seven characters plus "..."; seven or fewer pass unchanged.
        if (str.length() > 7) {
            str = str.substring(0, 7) + "...";
        }
        return str;
    }

    /**
     * 无数据控件控制
     */
    private void noData(List<RadiumListBean> bean, RelativeLayout relative) {

        // When the list has rows it is shown, the image is hidden and the adapter is notified;
        // when it is empty the list is hidden and the image takes its place in the centre of
        // relative.
        iv.setImageResource(R.drawable.nodata);
        iv.setClickable(false);
        if (bean.size() != 0 && bean != null) {
            mListViewGym.setVisibility(View.VISIBLE);
            iv.setVisibility(View.GONE);
            mGymAdapter.notifyDataSetChanged();
        } else {
            mListViewGym.setVisibility(View.GONE);
            iv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 过滤栏的填充
     */
    private void initDropDown() {
        //评价
        ListView evalateView = new ListView(self);
        evalateView.setDivider(new ColorDrawable(getResources().getColor(R.color.color_e)));
        evalateView.setDividerHeight(1);
        evalateView.setAdapter(mGymEvalateAdapter);
        //等级
        ListView levelView = new ListView(self);
        levelView.setDivider(new ColorDrawable(getResources().getColor(R.color.color_e)));
        levelView.setDividerHeight(1);
        levelView.setAdapter(mGymLevelAdapter);
        // Panels are added in header order so each tab opens its own list.
        popupViews.add(projectView);
        popupViews.add(evalateView);
        popupViews.add(levelView);
        //评价点击
        itemClickEvalate(evalateView);
        //等级点击
        itemClickLevel(levelView);
        //项目点击
        itemClickProject(projectView);
        // The drop-down takes the headers, the panels and relative as the content shown beneath
        // the tabs.
        dropDown.setDropDownMenu(Arrays.asList(headers), popupViews, relative);
    }

    /**
     * 评价点击监听事件
     */
    private void itemClickEvalate(ListView listView) {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Higher evaluation maps to a higher code: position 1 sends "3", 2 sends "2", 3
                // sends "1", and 0 clears the filter.
                switch (position) {
                    case 0:
                        khpjlevel = "";
                        break;
                    case 1:
                        khpjlevel = "3";
                        break;
                    case 2:
                        khpjlevel = "2";
                        break;
                    case 3:
                        khpjlevel = "1";
                        break;
                    default:
                        break;
                }
                // The tab label, the new request, the checked row and closing the menu all follow
                // each pick. The request uses the filter field just set above.
                dropDown.setTabText(mListEvalate.get(position).getName());
                refreshXiangmu();
                mGymEvalateAdapter.setCheckItem(position);
                dropDown.closeMenu();
            }
        });
    }

    /**
     * 等级点击监听事件
     */
    private void itemClickLevel(ListView listView) {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 1 sends "A", 2 sends "B", 3 sends "C", and 0 clears the level filter.
                switch (position) {
                    case 0:
                        level = "";
                        break;
                    case 1:
                        level = "A";
                        break;
                    case 2:
                        level = "B";
                        break;
                    case 3:
                        level = "C";
                        break;
                    default:
                        break;
                }
                dropDown.setTabText(mListLevel.get(position).getName());
                refreshXiangmu();
                mGymLevelAdapter.setCheckItem(position);
                dropDown.closeMenu();
            }
        });
    }

    /**
     * 项目点击监听事件
     */
    private void itemClickProject(ListView listView) {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the local "all" entry, which has no serialno, so it clears the
                // filter. Any other position sends that entry's serialno.
                if (position != 0) {
                    sportsitem = mListXiangMu.get(position).getSerialno();
                } else {
                    sportsitem = "";
                }
                dropDown.setTabText(mListXiangMu.get(position).getXmname());
                refreshXiangmu();
                mGymProjectAdapter.setCheckItem(position);
                dropDown.closeMenu();
            }
        });
    }

}
