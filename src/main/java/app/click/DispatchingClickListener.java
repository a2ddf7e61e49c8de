/*
 * Routes one view's click to one of many unrelated screens, dialogs, views or data items, so a
 * single listener class can serve all of them. Each constructor stores its argument as target and
 * fixes an integer type code. onClick switches on that code, casts target back to the matching
 * class and runs that target's action. Actions include closing a screen, toggling the camera
 * torch, posting an event, opening a route or submitting a profile edit. The listener holds no
 * state beyond its two final fields, so one instance performs the same action on every click.
 */
package app.click;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.example.game.component.activity.GameDetailActivity;
import com.king.zxing.CaptureActivity;
import com.live.lib.base.base.MChatActivity;
import com.live.lib.liveplus.activity.FullScreenImageActivity;
import com.live.lib.liveplus.activity.TouristsModifyInfoActivity;
import com.live.lib.liveplus.view.PublicScreenRcvView;
import com.live.lib.login.activity.SdkUidLoginActivity;
import com.live.lib.login.activity.SmsLoginActivity;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.simple.player.bean.AnchorListBean;
import com.simple.player.bean.HomeBlockProviderBean;
import com.simple.player.bean.MediaCredentialBean;
import com.simple.player.bean.UserInfoBean;
import com.simple.player.component.activity.MoreActivity;
import com.simple.player.component.activity.PlayerMainActivity;
import com.simple.player.component.activity.PlayerModifyInfoActivity;
import com.simple.player.component.activity.PlayerPasswordLoginActivity;
import com.simple.player.component.activity.PlayerSmsLoginActivity;
import com.simple.player.component.activity.QrScanActivity;
import com.simple.player.view.DrawerHeaderView;
import com.simple.player.view.SimplePlayerView222;

import app.base.BaseFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;
import callback.MoreActivityCallback;
import callback.QrScanCallback;
import app.dialog.IdCardDialog;
import app.dialog.TagDialog;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import session.UserSession;
import repository.AgentIncomeRepository;
import kotlin.Pair;
import app.recharge.RechargeDialog;
import app.viewmodel.MainViewModel;
import repository.GetMediaCredentialRequest;
import repository.MediaCredentialCollector;
import com.alibaba.android.arouter.launcher.ARouter;
import app.scan.QrScanLauncher;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import userprofile.ModifyUserInfoViewModel;
import androidx.core.view.ViewKt;

/**
 * 按 type 把点击事件分发给对应的 target
 */
public final class DispatchingClickListener implements View.OnClickListener {

    /**
     * 分支标识，由构造函数决定
     */
    public final int type;

    /**
     * Object the click acts on. onClick casts it back to the class tied to type. Both fields are
     * final and each constructor sets them together, so the cast always matches the code chosen
     * when the listener was built.
     */
    public final Object target;

    /**
     * Each constructor pairs its argument class with one fixed code, and the codes are not
     * consecutive. Adding a new target means picking an unused code and adding a case with the
     * matching cast in onClick.
     */
    public DispatchingClickListener(BaseLoadMoreModule target) {
        this.type = 0;
        this.target = target;
    }

    public DispatchingClickListener(GameDetailActivity target) {
        this.type = 1;
        this.target = target;
    }

    public DispatchingClickListener(CaptureActivity target) {
        this.type = 5;
        this.target = target;
    }

    public DispatchingClickListener(MChatActivity target) {
        this.type = 6;
        this.target = target;
    }

    public DispatchingClickListener(BaseFragment target) {
        this.type = 7;
        this.target = target;
    }

    public DispatchingClickListener(BottomSheetDialog target) {
        this.type = 8;
        this.target = target;
    }

    public DispatchingClickListener(FullScreenImageActivity target) {
        this.type = 9;
        this.target = target;
    }

    public DispatchingClickListener(TouristsModifyInfoActivity target) {
        this.type = 10;
        this.target = target;
    }

    public DispatchingClickListener(RechargeDialog target) {
        this.type = 11;
        this.target = target;
    }

    public DispatchingClickListener(PublicScreenRcvView target) {
        this.type = 12;
        this.target = target;
    }

    public DispatchingClickListener(SdkUidLoginActivity target) {
        this.type = 13;
        this.target = target;
    }

    public DispatchingClickListener(SmsLoginActivity target) {
        this.type = 14;
        this.target = target;
    }

    public DispatchingClickListener(HomeBlockProviderBean target) {
        this.type = 19;
        this.target = target;
    }

    public DispatchingClickListener(AnchorListBean target) {
        this.type = 20;
        this.target = target;
    }

    public DispatchingClickListener(MoreActivity target) {
        this.type = 21;
        this.target = target;
    }

    public DispatchingClickListener(PlayerModifyInfoActivity target) {
        this.type = 23;
        this.target = target;
    }

    public DispatchingClickListener(PlayerPasswordLoginActivity target) {
        this.type = 24;
        this.target = target;
    }

    public DispatchingClickListener(PlayerSmsLoginActivity target) {
        this.type = 25;
        this.target = target;
    }

    public DispatchingClickListener(QrScanActivity target) {
        this.type = 26;
        this.target = target;
    }

    public DispatchingClickListener(IdCardDialog target) {
        this.type = 27;
        this.target = target;
    }

    public DispatchingClickListener(DrawerHeaderView target) {
        this.type = 28;
        this.target = target;
    }

    public DispatchingClickListener(SimplePlayerView222 target) {
        this.type = 29;
        this.target = target;
    }

    /**
     * 点击事件处理函数
     */
    @Override
    public final void onClick(android.view.View view) {
        // 根据不同type执行不同分支代码
        switch (this.type) {
            // Moves the module back to the loading state when the last load-more attempt failed or
            // completed, which retries or continues paging. In any other status, for example while
            // already loading, the click does nothing.
            case 0: {
                BaseLoadMoreModule module = (BaseLoadMoreModule) target;
                LoadMoreStatus state = module.getLoadMoreStatus();
                if (state == LoadMoreStatus.Fail) {
                    module.loadMoreToLoading();
                } else if (state == LoadMoreStatus.Complete) {
                    module.loadMoreToLoading();
                }
                break;
            }
            case 1: {
                GameDetailActivity activity = (GameDetailActivity) target;
                // Goes through onBackPressed rather than finish, so any back handling the activity
                // overrides still runs.
                activity.onBackPressed();
                break;
            }
            case 5: {
                CaptureActivity activity = (CaptureActivity) target;
                com.king.zxing.CameraScan cameraScan = activity.getCameraScan();
                // If there is no camera scan, the click does nothing. Otherwise the torch state
                // flips: with the torch off, enabled is false and toggled is true, so the torch
                // turns on and the flashlight view becomes selected. This keeps the view's look in
                // step with the torch.
                if (cameraScan != null) {
                    boolean enabled = cameraScan.isTorchEnabled();
                    com.king.zxing.CameraScan currentScan = activity.getCameraScan();
                    boolean toggled = !enabled;
                    currentScan.enableTorch(toggled);
                    View flashlightView = activity.findViewById(activity.getFlashlightId());
                    if (flashlightView != null) {
                        flashlightView.setSelected(toggled);
                    }
                }
                break;
            }
            case 6: {
                MChatActivity activity = (MChatActivity) target;
                // The result has to be set before finish so that the screen that started this one
                // receives RESULT_CANCELED.
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
                break;
            }
            case 7: {
                BaseFragment page = (BaseFragment) target;
                // requireActivity throws IllegalStateException if the fragment is not attached.
                // When it is attached, the host activity is cancelled and closed in the same order
                // as the chat case.
                page.requireActivity().setResult(Activity.RESULT_CANCELED);
                page.requireActivity().finish();
                break;
            }
            case 8: {
                BottomSheetDialog dialog = (BottomSheetDialog) target;
                dialog.dismiss();
                break;
            }
            case 9: {
                FullScreenImageActivity activity = (FullScreenImageActivity) target;
                activity.finish();
                break;
            }
            case 10: {
                TouristsModifyInfoActivity activity = (TouristsModifyInfoActivity) target;
                String nickname = activity.getBinding().etNickname.getText().toString();
                // Only a non-empty nickname is submitted, with null passed for every other
                // argument, and a null view model skips the submit. The activity closes either
                // way, even when nothing was typed.
                if (nickname.length() > 0) {
                    ModifyUserInfoViewModel viewModel = activity.viewModel;
                    if (viewModel != null) {
                        viewModel.submitUserInfo(nickname, null, null, null, null, null, null, null, null, null, null, null, null,
                                null, null);
                    }
                }
                activity.finish();
                break;
            }
            case 11: {
                RechargeDialog fragment = (RechargeDialog) target;
                fragment.close();
                break;
            }
            case 12: {
                PublicScreenRcvView screenView = (PublicScreenRcvView) target;
                TextView newsCount = screenView.binding.tvNewsCount;
                // Hides the count label first, then scrolls the list to its last entry.
                ViewKt.setGone(newsCount, true);
                screenView.scrollToBottom();
                break;
            }
            case 13: {
                SdkUidLoginActivity activity = (SdkUidLoginActivity) target;
                activity.onBackPressed();
                break;
            }
            case 14: {
                SmsLoginActivity activity = (SmsLoginActivity) target;
                // Hides the keyboard while the window still exists, then closes the screen. The
                // same order is used in the other SMS login case.
                activity.hideKeyboard();
                activity.finish();
                break;
            }
            case 19: {
                HomeBlockProviderBean item = (HomeBlockProviderBean) target;
                // Sends the block's tId and tName as a Pair on the video_type_more_key channel.
                // Only observers of that key react, and nothing here waits for them.
                LiveEventBus.get("video_type_more_key")
                        .post(new Pair<>(item.getData().getTId(), item.getData().getTName()));
                break;
            }
            case 20: {
                AnchorListBean item = (AnchorListBean) target;
                // Opens the route /player/actor_details with the clicked item as a Parcelable
                // extra under the key bean. The destination has to read it with that same key.
                ARouter.getInstance().build("/player/actor_details").withParcelable("bean", item).navigation();
                break;
            }
            case 21: {
                MoreActivity activity = (MoreActivity) target;
                // Builds a new TagDialog on every click. Its tag listener wraps this activity, and
                // the dialog is shown through the activity's support fragment manager.
                TagDialog dialog = new TagDialog();
                dialog.setTagListener(new MoreActivityCallback(activity));
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                dialog.showDialog(supportFragmentManager);
                break;
            }
            case 22: {
                PlayerMainActivity activity = (PlayerMainActivity) target;
                break;
            }
            case 23: {
                PlayerModifyInfoActivity activity = (PlayerModifyInfoActivity) target;
                String nickname = activity.getBinding().etNickname.getText().toString();
                // With an empty nickname, a short toast is shown and the method returns before any
                // loading indicator appears.
                if (nickname.length() == 0) {
                    ToastUtils.showShort("\u8bf7\u8f93\u5165\u6635\u79f0\uff01");
                    return;
                }
                if (activity.avatarPath.length() == 0) {
                    // 未选择新头像时沿用当前头像
                    UserInfoBean userInfo = UserSession.userInfo;
                    String avatar;
                    if (userInfo != null) {
                        avatar = userInfo.getAvatar();
                    } else {
                        avatar = null;
                    }
                    // If the session has no user, or its avatar is null or empty, the click does
                    // nothing at all: no loading indicator and no request. Otherwise the stored
                    // avatar and the new nickname are sent together.
                    if (avatar != null && avatar.length() != 0) {
                        activity.showLoading();
                        MainViewModel videoVM = activity.videoViewModel;
                        videoVM.modifyUserInfo(avatar, nickname);
                    }
                } else {
                    // 已选择新头像，先请求上传凭证
                    activity.showLoading();
                    MainViewModel videoVM = activity.videoViewModel;
                    AgentIncomeRepository repository = videoVM.getRepository();
                    MutableLiveData<MediaCredentialBean> liveData = videoVM.getMediaCredential();
                    // The loading indicator is shown first. The credential request then goes
                    // through the view model's repository, and the collector is given the view
                    // model's media-credential LiveData, so no result is handled inside this
                    // method.
                    repository.request(new GetMediaCredentialRequest(repository, null),
                            new MediaCredentialCollector(liveData, null), null, true);
                }
                break;
            }
            case 24: {
                PlayerPasswordLoginActivity activity = (PlayerPasswordLoginActivity) target;
                activity.onBackPressed();
                break;
            }
            case 25: {
                PlayerSmsLoginActivity activity = (PlayerSmsLoginActivity) target;
                activity.hideKeyboard();
                activity.finish();
                break;
            }
            case 26: {
                QrScanActivity activity = (QrScanActivity) target;
                // Starts picture selection on the scan screen, with a QrScanCallback bound to the
                // same activity.
                QrScanLauncher.selectPicture(activity, new QrScanCallback(activity), false);
                break;
            }
            case 27: {
                IdCardDialog dialog = (IdCardDialog) target;
                dialog.confirm(true);
                break;
            }
            case 28: {
                DrawerHeaderView headerView = (DrawerHeaderView) target;
                DrawerHeaderView.DrawerCallbacks listener = headerView.callbacks;
                // If no callbacks are attached, the click is ignored.
                if (listener != null) {
                    listener.onAction();
                }
                break;
            }
            case 29: {
                SimplePlayerView222 playerView = (SimplePlayerView222) target;
                OrientationUtils orientationUtils = playerView.orientationUtils;
                // Rotates only when the view is not already landscape. With getIsLand() returning
                // 0, resolveByClick runs; with 1, it is skipped. A null orientationUtils also
                // enters this branch, but the second null check skips the call. Full screen starts
                // in every case.
                if (!(orientationUtils != null && orientationUtils.getIsLand() == 1)) {
                    OrientationUtils currentUtils = playerView.orientationUtils;
                    if (currentUtils != null) {
                        currentUtils.resolveByClick();
                    }
                }
                playerView.startWindowFullscreen(playerView.getContext(), true, true);
                break;
            }
        }
    }
}
