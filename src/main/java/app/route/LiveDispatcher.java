/*
 * Relays LiveData emissions to one of several targets, using a single Observer class in place of
 * one anonymous observer per screen. Each constructor fixes kind from the type of its target, and
 * onChanged switches on kind to cast target and data back to concrete types. Kinds 0 and 1 forward
 * the value into another state holder, and kind 3 only triggers a refresh. Kinds 4 to 8 update
 * login, home, top-list and VIP screens, in places along with the static UserSession. Each cast
 * assumes the observed LiveData emits the bean type that its branch expects, and a mismatch throws
 * ClassCastException.
 */
package app.route;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.blankj.utilcode.util.ToastUtils;
import com.live.lib.base.model.AuditState;
import com.live.lib.base.model.RefreshVipInfoBean;
import com.live.lib.base.model.TempUserBean;
import com.live.lib.liveplus.R;
import com.live.lib.login.activity.AbsGenderLoginActivity;
import com.simple.player.bean.PageBean;
import com.simple.player.bean.TagsListBean;
import com.simple.player.bean.TopList;
import com.simple.player.bean.UserInfoBean;
import com.simple.player.bean.VideoIndexBean;
import com.simple.player.component.activity.PlayerPasswordLoginActivity;
import content.ContentFragment;
import livedata.MutableStateHolder;
import session.UserSession;
import tab.ColorUtils;
import tab.TabNavigatorAdapter;
import app.home.TagsPagerAdapter;
import app.home.TopListFragment;
import app.home.TopListPagerAdapter;
import app.home.TopicClickListener;
import app.home.VideoHomeFragment;
import app.home.VipRechargeFragment;
import view.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 数据变化通知类
 */
public final class LiveDispatcher<T> implements Observer<T> {

    /**
     * Fixed by the constructor and never changed, so one dispatcher always takes the same branch
     * in onChanged.
     */
    public final int kind;

    /**
     * Held as Object and cast back in onChanged according to kind, so target and kind must always
     * be set together by one constructor.
     */
    public final Object target;

    /**
     * Kind 0 copies every observed value into the given live state through setValue.
     */
    public LiveDispatcher(LiveStates.MutableLiveState target){
        kind = 0;
        this.target = target;
    }

    public LiveDispatcher(MutableStateHolder target){
        kind = 1;
        this.target = target;
    }


    public LiveDispatcher(ContentFragment target){
        kind = 3;
        this.target = target;
    }

    public LiveDispatcher(AbsGenderLoginActivity target){
        kind = 4;
        this.target = target;
    }

    public LiveDispatcher(PlayerPasswordLoginActivity target){
        kind = 5;
        this.target = target;
    }

    public LiveDispatcher(VideoHomeFragment target){
        kind = 6;
        this.target = target;
    }

    public LiveDispatcher(TopListFragment target){
        kind = 7;
        this.target = target;
    }

    public LiveDispatcher(VipRechargeFragment target){
        kind = 8;
        this.target = target;
    }

    @Override
    public final void onChanged(T data) {
        // A kind that has no case leaves the emission without effect, because the switch has no
        // default.
        switch (kind){
            case 0:
                ((LiveStates.MutableLiveState)target).setValue(data);
                break;
            case 1:
                ((MutableStateHolder)target).setValue(data);
                break;
            case 3:
                ((ContentFragment)target).refresh();
                break;
            case 4:
                // A null emission fails with NullPointerException at getAudit.
                AuditState it = (AuditState)data;

                final AbsGenderLoginActivity activity = (AbsGenderLoginActivity)target;
                int value = it.getAudit();
                if (value == 0) {
                    activity.finish();
                } else {
                    activity.finish();
                }
                break;
            case 5:
                UserInfoBean it1 = (UserInfoBean)data;

                final PlayerPasswordLoginActivity activity1 = (PlayerPasswordLoginActivity)target;
                // The loading indicator is hidden before the session is updated and before the
                // toast and finish.
                activity1.hideLoading();
                // Stored in the static session, so other code that reads UserSession sees the
                // logged-in user once this branch has run.
                UserSession.userInfo = it1;
                int mode = activity1.mode;
                // Mode 2 (register) gets the registration message. Every other mode, including
                // values outside 0 to 3, gets the plain login message.
                String msg = "登录成功！";
                if (mode == 0) {
                    msg = "登录成功！";
                } else if (mode == 1) {
                    msg = "登录成功！";
                } else if (mode == 2) {
                    msg = "注册登录并成功！";
                } else if (mode == 3) {
                    msg = "登录成功！";
                }
                ToastUtils.showShort(msg);
                activity1.finish();
                break;
            case 6:
                PageBean it2 = (PageBean) data;

                final VideoHomeFragment pageBean = (VideoHomeFragment)target;
                // A null page or an empty record list leaves the pager and the indicator as they
                // were, including the previously built tags.
                if (it2 != null) {
                    List<TagsListBean> records = it2.getRecords();
                    if (!records.isEmpty()) {
                        // tagsList is replaced before the loop, so the tag names follow the record
                        // order and tab i matches tagsList.get(i).
                        pageBean.tagsList = records;
                        ArrayList<String> tags = new ArrayList<>();
                        for (TagsListBean tagsListBean : pageBean.tagsList) {
                            tags.add(tagsListBean.getName());
                        }

                        // Each non-empty emission installs a new adapter, which replaces the pages
                        // from any earlier emission.
                        pageBean.binding.viewPager.setAdapter(new TagsPagerAdapter(pageBean, tags));
                        ViewPager2 vp2 = pageBean.binding.viewPager;
                        Context context = pageBean.binding.viewPager.getContext();
                        MagicIndicator mi = pageBean.binding.magicIndicator;
                        ColorUtils.bindPager(vp2, context, tags, mi, false, 0F, 0, null, null, 0, 504);

                        ViewUtils.bindIndicator(pageBean.binding.viewPager, pageBean.binding.magicIndicator);
                    }
                }
                break;
            case 7:
                VideoIndexBean it3 = (VideoIndexBean) data;

                final TopListFragment topListFragment = (TopListFragment)target;
                // The tabs are built only while topList is empty, so later emissions are ignored
                // once a non-empty list has been stored. An empty getTopList result leaves the
                // list empty, so the next emission tries again.
                if (topListFragment.topList.isEmpty()) {
                    topListFragment.topList = it3.getTopList();
                    ArrayList<String> tags = new ArrayList<>();
                    for (TopList tagsListBean : topListFragment.topList) {
                        // The tab titles follow the topList order, one title for each entry.
                        tags.add(tagsListBean.getTName());
                    }

                    topListFragment.binding.viewPager.setAdapter(new TopListPagerAdapter(topListFragment));

                    Context context = topListFragment.binding.viewPager.getContext();
                    MagicIndicator indicator = topListFragment.binding.indicator;
                    // Tab clicks are passed to a listener that holds this fragment.
                    TopicClickListener clickListener = new TopicClickListener(topListFragment);
                    int selectedColor = com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_ffff217b);
                    CommonNavigator navigator = new CommonNavigator(context);
                    // With adjust mode off, the tabs keep their own widths and the strip scrolls,
                    // instead of sharing the indicator width equally.
                    navigator.setAdjustMode(false);
                    navigator.setScrollPivotX(0.85F);
                    navigator.setScrollPivotX(0.85F);
                    navigator.setAdapter(new TabNavigatorAdapter(tags, 20, "#999999", "#333333", 0.85F,
                            clickListener, selectedColor));
                    indicator.setNavigator(navigator);
                }
                break;
            case 8:
                RefreshVipInfoBean it4 = (RefreshVipInfoBean) data;
                VipRechargeFragment fragment = (VipRechargeFragment)target;
                // The fragment refreshes before the bean is posted on "refresh_vip_key", so other
                // subscribers receive the same RefreshVipInfoBean.
                fragment.refreshData();
                LiveEventBus.get("refresh_vip_key", RefreshVipInfoBean.class).post(it4);

                // The global flag, the temp user and the background refresh change only when the
                // VIP state differs from UserSession.isVip.
                if (UserSession.isVip != it4.isVip()) {
                    UserSession.isVip = it4.isVip();

                    TempUserBean tempUser = UserSession.tempUser;
                    // If there is no temporary user, only the global flag changes.
                    if (tempUser != null) {
                        tempUser.setVip(it4.isVip());
                    }

                    // The refresh runs on the single-thread pool, off the main thread, so
                    // successive refreshes run one after another.
                    com.blankj.utilcode.util.ThreadUtils.getSinglePool().execute(RefreshTask.refreshRunnable);
                }
                break;
        }
    }

}
