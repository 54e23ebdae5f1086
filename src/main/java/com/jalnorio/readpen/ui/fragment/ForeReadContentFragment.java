/*
 * Shows one pre-reading page: a cover image from the DDBForeReadModel, with hotspot views whose
 * order matches the model's page info list, so hotspot i plays entry i. The model and sourceId
 * come in through the argument bundle. On the first view creation, clips that are not yet cached
 * are preloaded and LayoutReadyListener is attached to the cover. Tapping a hotspot plays its clip
 * through the shared AutoPlayMediaPlayer, draws a border around it and notifies callback; when
 * playback completes, the border is hidden.
 */
package com.jalnorio.readpen.ui.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.jalnorio.readpen.R;
import com.jalnorio.readpen.bean.DDBForeReadModel;
import com.jalnorio.readpen.cache.CacheManager;
import com.jalnorio.readpen.cache.DDBMediaPlayerModel;
import com.jalnorio.readpen.cache.MediaCache;
import com.jalnorio.readpen.playback.AutoPlayMediaPlayer;
import com.jalnorio.readpen.ui.base.DDBBaseV4Fragment;
import com.jalnorio.readpen.ui.view.ForeReadCover;
import com.zaldevo.base.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *  课前导学内容页面 audio点击播放
 */
public class ForeReadContentFragment extends DDBBaseV4Fragment implements MediaPlayer.OnCompletionListener,View.OnClickListener{

	// Fragment的Layout
	private View rootView;
	
	// 热点View列表
	List hotspotViews = new ArrayList();
	
	// 热点信息实体列表
	List pageInfoList = new ArrayList();

    ImageView coverImage;
	
    RelativeLayout contentLayout;
    
    // 选中热点的边框
    private ForeReadCover coverView;
    
    // 请求课前导学内容的sourceId
    private String sourceId;

    private DDBForeReadModel readModel;
    
    /**
     * Optional; it is notified after a hotspot starts playing, and a null value skips the
     * notification.
     */
    public AutoPlayCallback callback;
    
	int slotIndex;

	int selectedIndex;
	
	/**
	 * The keys "param1" and "param2" must match the ones read back in onCreate(Bundle).
	 */
	public static ForeReadContentFragment newInstance(DDBForeReadModel readModel, String sourceId){
		ForeReadContentFragment fragment = new ForeReadContentFragment();
		Bundle args = new Bundle();
		args.putSerializable("param1", readModel);
		args.putString("param2", sourceId);
		fragment.setArguments(args);
		return fragment;
	}
	
	/**
	 * 初始化内容View
	 */
	private void initViews(){
		contentLayout = (RelativeLayout)rootView.findViewById(R.id.contentLayout);
		coverImage = (ImageView) rootView.findViewById(R.id.coverImage);
		coverView = (ForeReadCover) rootView.findViewById(R.id.coverView);
	}
	
    /**
     * Must run after initViews because it loads into coverImage; cacheAudio casts each page info
     * entry to DDBMediaPlayerModel.
     */
    private void loadContent(){
		Glide.with(this).load(readModel.getPhoto()).into(coverImage);
		pageInfoList = readModel.getPageInfoList();
        cacheAudio(pageInfoList);
    }
    
    /**
     * 设置layout改变监听器
     */
    private void setupLayoutListener(){
    	// The listener is registered on the global layout events of coverImage's view tree.
    	coverImage.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this));
    }
    
    public void hideCover(){
    	coverView.setVisibility(View.GONE);
    }
    
    /**
     * index must be a valid position in hotspotViews; the border copies the hotspot's left, top,
     * right and bottom within its parent.
     */
    public void showCoverAt(int index){
    	View view = (View) hotspotViews.get(index);
    	coverView.setBorder(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    	coverView.setVisibility(View.VISIBLE);
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no arguments, readModel and sourceId stay null.
		if (getArguments() != null) {
            readModel = (DDBForeReadModel) getArguments().getSerializable("param1");
			sourceId = getArguments().getString("param2");
		}
	}

	/**
	 * The inflated view is kept across view recreation: the first call builds and loads
	 * everything, and later calls clear the old parent's children so the cached view can be added
	 * again, since a view can have only one parent.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		if(rootView == null){
			rootView = inflater.inflate(R.layout.fragment_fore_read_content, container, false);
			initViews();
			loadContent();
			setupLayoutListener();
		}else{
			ViewGroup parent = (ViewGroup)rootView.getParent();
			if (parent != null) {
				parent.removeAllViewsInLayout();
			}
		}
		return rootView;
	}

    /**
     * Collects the models whose clip is not in MediaCache and whose voice length is at most
     * 3145728, then passes them all to CacheManager in one preload call; for example, a cached
     * clip and an uncached one of length 4000000 are both left out.
     */
    public void cacheAudio(List pageInfoList) {
        List<DDBMediaPlayerModel> cacheModels = new ArrayList<DDBMediaPlayerModel>();

        for (int i = 0; i < pageInfoList.size(); i++) {
            DDBMediaPlayerModel model = (DDBMediaPlayerModel) pageInfoList.get(i);
            if (!MediaCache.getInstance().contains(model.createCacheTag())
                    && model.getVoiceLength() <= 3145728) {
                cacheModels.add(model);
            }
        }

        CacheManager.getInstance().preload(cacheModels);
    }
    
    @Override
    public void onDestroyView() {
    	super.onDestroyView();
    	// Playback is stopped and the listener dropped here, so neither the audio nor the player's
    	// hold on this page outlives this call; each play sets its listener again.
    	AutoPlayMediaPlayer.getInstance().stop();
    	AutoPlayMediaPlayer.getInstance().setOnCompletionListener(null);
    }

	@Override
	public void onClick(View whichView) {
		LogUtil.error(getPageName() + "onClick AutoPlay", "hotspotListSize:" + hotspotViews.size());
		LogUtil.error("DDBMediaPlayer ", "开始播放-----------------------------");
		playAudioForView(whichView);
		showCoverAt(hotspotViews.indexOf(whichView));
		if(callback != null){
			callback.onPlayStarted();
		}
	}
	
	/**
	 * A cached clip plays from its local mp3 path with range 0, 0; otherwise the remote URL plays
	 * from startIndex for voiceLength.
	 */
	private void playAudioForView(View selectedButton) {

        DDBMediaPlayerModel model = (DDBMediaPlayerModel) readModel.getPageInfoList()
                .get(hotspotViews.indexOf(selectedButton));

        if (MediaCache.getInstance().contains(model.createCacheTag())) {
            AutoPlayMediaPlayer.getInstance().playRange(
                    MediaCache.getInstance()
                            .getMp3Path(model.createCacheTag()), 0, 0);
        } else {
            AutoPlayMediaPlayer.getInstance().playRange(
                    model.getMediaPlayerUrl(),
                    model.getStartIndex(), model.getVoiceLength());
        }
        // The listener is set again after each play, so completion always reaches this page.
        AutoPlayMediaPlayer.getInstance().setOnCompletionListener(this);
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Hides the border once the clip finishes; the next tap shows it again.
		hideCover();
	}
	
}
