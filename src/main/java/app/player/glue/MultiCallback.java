/*
 * Packs many small callbacks into one class. Each constructor stores one target object and a kind
 * number, and the interface method that fires casts the target back to the type it expects.
 * Player-side methods use the target directly: a video size goes to listeners, a DRM error to
 * event dispatchers, a format to codec scoring and FLAC metadata to sample lookup. Permission
 * results, pull-to-refresh and load-more events switch on kind to pick the screen whose handler
 * runs. In each switch, the last screen type is taken as the default.
 */
package app.player.glue;

import android.view.Display;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.live.lib.liveplus.activity.TouristsModifyInfoActivity;
import com.live.lib.liveplus.view.ExpandView;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PictureSelectorPreviewWeChatStyleActivity;
import com.simple.player.component.activity.ActorDetailsActivity;
import com.simple.player.component.activity.AgentIncomeActivity;
import com.simple.player.component.activity.CallHistoryActivity;
import com.simple.player.component.activity.InviteActivity;
import com.simple.player.component.activity.InviteHistoryActivity;
import com.simple.player.component.activity.MoreActivity;
import com.simple.player.component.activity.MoreActivity222;
import com.simple.player.component.activity.PlayerModifyInfoActivity;
import com.simple.player.component.activity.RechargeHistoryActivity;
import com.simple.player.component.activity.SimplePlayActivity;
import com.simple.player.component.activity.SubordinateActivity;
import com.simple.player.component.activity.TopicDetailsActivity;
import com.simple.player.component.activity.VipHistoryActivity;
import com.simple.player.component.activity.WithdrawHistoryActivity;

import coroutine.TryCatchKt;
import app.scan.AvatarPickCallback;
import app.scan.StoragePickCallback;
import app.scan.SaveViewPicture;
import kotlin.jvm.internal.Intrinsics;
import gallery.ui.GalleryFragment;
import gallery.ui.PhotoListFragment;
import viewmodel.GalleryViewModel;
import app.dialog.AppShareDialog;
import com.blankj.utilcode.util.ToastUtils;
import app.binding.AppShareDialogBinding;
import com.blankj.utilcode.util.PermissionUtils;
import app.scan.QrScanLauncher;

import java.util.Map;
import java.util.Objects;

/**
 * Shared callback implementation; {@code kind} selects which target and behaviour apply.
 */
public final class MultiCallback
        implements
        com.google.android.exoplayer2.util.ListenerSet.Event,
        com.google.android.exoplayer2.util.Consumer,
        androidx.activity.result.ActivityResultCallback<Map<String, Boolean>>,
        com.scwang.smart.refresh.layout.listener.OnRefreshListener,
        com.chad.library.adapter.base.listener.OnLoadMoreListener {
    /**
     * Fixed by the constructor that was used. Only onActivityResult, onRefresh and onLoadMore
     * switch on it; the other callbacks
     * cast target to one fixed type, so calling them on an instance built for a different kind
     * throws ClassCastException.
     */
    public final int kind;
    /**
     * Set once by the constructor. Each method casts it to the type it needs, e.g. getScore to
     * Format and accept to Exception.
     */
    public final Object target;

    /**
     * Kind 0: the video size that invoke hands to each Player.Listener.
     */
    public MultiCallback(com.google.android.exoplayer2.video.VideoSize videoSize) {
        kind = 0;
        target = videoSize;
    }

    /**
     * Kind 29 has no case of its own; onActivityResult reaches it through its default branch.
     */
    public MultiCallback(AppShareDialog dialog) {
        kind = 29;
        target = dialog;
    }

    /**
     * Kind 14 likewise relies on the default branch of onRefresh.
     */
    public MultiCallback(GalleryFragment fragment) {
        kind = 14;
        target = fragment;
    }

    public MultiCallback(PhotoListFragment fragment) {
        kind = 13;
        target = fragment;
    }

    /**
     * Kind 2: the metadata that timeUsToTargetTime reads.
     */
    public MultiCallback(com.google.android.exoplayer2.extractor.FlacStreamMetadata metadata) {
        kind = 2;
        target = metadata;
    }

    /**
     * Kind 28 is reached through the default branch of onLoadMore.
     */
    public MultiCallback(WithdrawHistoryActivity activity) {
        kind = 28;
        target = activity;
    }

    public MultiCallback(VipHistoryActivity activity) {
        kind = 27;
        target = activity;
    }

    public MultiCallback(TopicDetailsActivity activity) {
        kind = 26;
        target = activity;
    }

    public MultiCallback(SubordinateActivity activity) {
        kind = 25;
        target = activity;
    }

    public MultiCallback(SimplePlayActivity activity) {
        kind = 24;
        target = activity;
    }

    public MultiCallback(RechargeHistoryActivity activity) {
        kind = 23;
        target = activity;
    }

    /**
     * Kind 22: its permission result makes a second storage-permission request.
     */
    public MultiCallback(PlayerModifyInfoActivity activity) {
        kind = 22;
        target = activity;
    }

    public MultiCallback(MoreActivity activity) {
        kind = 20;
        target = activity;
    }

    public MultiCallback(MoreActivity222 activity) {
        kind = 21;
        target = activity;
    }

    public MultiCallback(InviteHistoryActivity activity) {
        kind = 19;
        target = activity;
    }

    /**
     * Kind 18: its permission result saves the QR layout as a picture.
     */
    public MultiCallback(InviteActivity activity) {
        kind = 18;
        target = activity;
    }

    public MultiCallback(CallHistoryActivity activity) {
        kind = 17;
        target = activity;
    }

    public MultiCallback(AgentIncomeActivity activity) {
        kind = 16;
        target = activity;
    }

    /**
     * Kinds 15 to 28, other than 18 and 22, are served by onLoadMore.
     */
    public MultiCallback(ActorDetailsActivity activity) {
        kind = 15;
        target = activity;
    }

    public MultiCallback(PictureSelectorPreviewWeChatStyleActivity activity) {
        kind = 11;
        target = activity;
    }

    public MultiCallback(ExpandView expandView) {
        kind = 9;
        target = expandView;
    }

    /**
     * Kind 8: its permission result opens a picture picker.
     */
    public MultiCallback(TouristsModifyInfoActivity activity) {
        kind = 8;
        target = activity;
    }

    /**
     * Kind 3: the format that getScore tests each codec against.
     */
    public MultiCallback(com.google.android.exoplayer2.Format format) {
        kind = 3;
        target = format;
    }

    /** For {@link #accept}: the DRM session error to hand to each event dispatcher. */
    public MultiCallback(Exception exception) {
        kind = 1;
        target = exception;
    }

    /**
     * Scores a codec for the wrapped format: 1 when it reports support, 0 when it does not, and
     * -1 when the support query throws.
     */
    public int getScore(Object o) {
        com.google.android.exoplayer2.mediacodec.MediaCodecInfo codecInfo = (com.google.android.exoplayer2.mediacodec.MediaCodecInfo) o;
        com.google.android.exoplayer2.Format format = (com.google.android.exoplayer2.Format) target;
        int fallback = -1;
        try {
            // Only DecoderQueryException is caught; any other exception from the query propagates
            // to the caller.
            boolean supported = codecInfo.isFormatSupported(format);
            int score = supported ? 1 : 0;
            return score;
        } catch (com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException unused) {
            return fallback;
        }
    }

    /**
     * Maps the value through the wrapped FlacStreamMetadata, which only the kind 2 constructor stores.
     */
    public long timeUsToTargetTime(long value) {
        com.google.android.exoplayer2.extractor.FlacStreamMetadata metadata = (com.google.android.exoplayer2.extractor.FlacStreamMetadata) target;
        // Converts a microsecond time into a sample index using the stream's sample rate. For
        // example, 500,000 µs at 44,100 Hz gives sample 22,050.
        return metadata.getSampleNumber(value);
    }

    @Override
    public void onActivityResult(Map<String, Boolean> o) {
        // Kinds 8, 18 and 22 have their own cases. Every other kind, including the dialog's 29, is
        // handled as an AppShareDialog.
        switch (kind) {
            case 8: {
                TouristsModifyInfoActivity activity = (TouristsModifyInfoActivity) target;
                Map<String, Boolean> map = (Map) o;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(map, "result");
                boolean isOK = true;
                for (Map.Entry<String, Boolean> entry : map.entrySet()) {
                    String permissionName = entry.getKey();
                    Boolean isGranted = entry.getValue();
                    // isOK updates only while it is still true, so it ends true only if every
                    // entry was granted. An empty map leaves it true, and the action runs. For
                    // example, {read: granted, write: denied} ends false.
                    if (isOK) {
                        Intrinsics.checkNotNullExpressionValue(isGranted, "value");
                        isOK = isGranted.booleanValue();
                    }
                    // A denial for which shouldShowRequestPermissionRationale returns false shows
                    // a toast asking the user to enable read/write permission. Android returns
                    // false once the user has chosen not to be asked again. The method then
                    // returns at once, skipping later entries and the action. A denial that still
                    // allows a rationale only clears isOK.
                    if (!isGranted && !activity.shouldShowRequestPermissionRationale(permissionName)) {
                        ToastUtils.showShort("请开启【读写权限】，避免影响功能正常使用！");
                        return;
                    }
                }
                // Runs only on a full grant; otherwise the method returns without any message.
                if (isOK) {
                    // Opens picture selection with an AvatarPickCallback bound to this activity.
                    QrScanLauncher.selectPicture(activity, new AvatarPickCallback(activity), true);
                    return;
                }
                return;
            }

            case 18: {
                InviteActivity activity = (InviteActivity) target;
                Map<String, Boolean> result = (Map) o;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(result, "result");
                boolean isFlag = true;
                for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                    String permission = entry.getKey();
                    Boolean granted = entry.getValue();
                    // Same permission loop as kind 8. On a full grant, the activity's lifecycle
                    // scope and its QR layout view go to tryCatch with SaveViewPicture's saved and
                    // failed callbacks.
                    if (isFlag) {
                        Intrinsics.checkNotNullExpressionValue(granted, "value");
                        isFlag = granted.booleanValue();
                    }
                    if (!granted && !activity.shouldShowRequestPermissionRationale(permission)) {
                        ToastUtils.showShort("请开启【读写权限】，避免影响功能正常使用！");
                        return;
                    }
                }
                if (isFlag) {
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
                    ConstraintLayout cltQr = activity.getBinding().cltQr;
                    Intrinsics.checkNotNullExpressionValue(cltQr, "binding.cltQr");
                    Intrinsics.checkNotNullParameter(lifecycleScope, "lifecycleScope");
                    TryCatchKt.tryCatch(lifecycleScope, new SaveViewPicture(cltQr), SaveViewPicture.saved, SaveViewPicture.failed);
                    return;
                }
                return;
            }

            case 22: {
                PlayerModifyInfoActivity activity = (PlayerModifyInfoActivity) target;
                Map<String, Boolean> result = (Map) o;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(result, "result");
                boolean isFlag = true;
                for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                    String permission = entry.getKey();
                    Boolean granted = entry.getValue();
                    if (isFlag) {
                        Intrinsics.checkNotNullExpressionValue(granted, "value");
                        isFlag = granted.booleanValue();
                    }
                    if (!granted && !activity.shouldShowRequestPermissionRationale(permission)) {
                        ToastUtils.showShort("请开启【读写权限】，避免影响功能正常使用！");
                        return;
                    }
                }
                if (isFlag) {
                    // Even after this launcher reports a full grant, storage read and write
                    // permissions are requested again through PermissionUtils, and
                    // StoragePickCallback receives that outcome.
                    PermissionUtils.permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").callback(new StoragePickCallback(activity)).request();
                    return;
                }
                return;
            }

            default: {
                AppShareDialog dialog = (AppShareDialog) target;
                Map<String, Boolean> map = (Map) o;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Intrinsics.checkNotNullExpressionValue(map, "result");
                boolean isFlag = true;
                for (Map.Entry<String, Boolean> entry : map.entrySet()) {
                    String permission = entry.getKey();
                    Boolean granted = entry.getValue();
                    if (isFlag) {
                        Intrinsics.checkNotNullExpressionValue(granted, "value");
                        isFlag = granted.booleanValue();
                    }
                    if (!granted && !dialog.shouldShowRequestPermissionRationale(permission)) {
                        ToastUtils.showShort("请开启【读写权限】，避免影响功能正常使用！");
                        return;
                    }
                }
                if (isFlag) {
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(dialog);
                    AppShareDialogBinding binding = dialog.binding;
                    // An unset binding throws UninitializedPropertyAccessException named
                    // "binding". The throw null after it only ends the path for the compiler.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout root = binding.root;
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    Intrinsics.checkNotNullParameter(lifecycleScope, "lifecycleScope");
                    // Saves the dialog's whole root layout, where kind 18 saves only its QR
                    // sub-view.
                    TryCatchKt.tryCatch(lifecycleScope, new SaveViewPicture(root), SaveViewPicture.saved, SaveViewPicture.failed);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public void accept(Object obj) {
        // Meant for kind 1. Each dispatcher this consumer is applied to receives the same stored
        // exception as a DRM session manager error.
        final Exception exception = (Exception) target;
        final com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher eventDispatcher = (com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) obj;
        eventDispatcher.drmSessionManagerError(exception);
    }

    /**
     * Kind 13 refreshes the photo list. Every other kind is treated as a GalleryFragment and
     * reloads its view model's info.
     */
    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        switch (kind) {
            case 13: {
                PhotoListFragment fragment = (PhotoListFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(refreshLayout, "it");
                fragment.refresh();
                return;
            }

            default: {
                GalleryFragment fragment = (GalleryFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(refreshLayout, "it");
                GalleryViewModel galleryVM = fragment.viewModel;
                // An unset view model throws UninitializedPropertyAccessException named
                // "galleryVM" before loadInfo can run.
                if (galleryVM == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("galleryVM");
                    throw null;
                }
                galleryVM.loadInfo();
                return;
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Each case resets its paging flag, where it has one, before calling its load method with
        // false. Kind 28 and any kind without a case are treated as WithdrawHistoryActivity.
        switch (kind) {
            case 15: {
                ActorDetailsActivity activity = (ActorDetailsActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.loadCallback.isLoadMore = false;
                activity.loadData(false);
                return;
            }

            case 16: {
                AgentIncomeActivity activity = (AgentIncomeActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.pageLoadHelper.isLoadMore = false;
                activity.loadPage(false);
                return;
            }

            case 17: {
                CallHistoryActivity activity = (CallHistoryActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.isLoadMore = false;
                activity.loadData(false);
                return;
            }

            case 19: {
                InviteHistoryActivity activity = (InviteHistoryActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.loadMoreHelper.isLoadMore = false;
                activity.loadData(false);
                return;
            }

            case 20: {
                MoreActivity activity = (MoreActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.loadingHelper.isLoadMore = false;
                activity.loadData(false);
                return;
            }

            case 21: {
                // Kind 21 calls loadData(false) without resetting a flag first.
                MoreActivity222 activity = (MoreActivity222) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.loadData(false);
                return;
            }

            case 23: {
                RechargeHistoryActivity activity = (RechargeHistoryActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.loadMoreHelper.isLoadMore = false;
                activity.loadData(false);
                return;
            }

            case 24: {
                SimplePlayActivity activity = (SimplePlayActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.paging.isLoadMore = false;
                activity.loadData(false);
                return;
            }

            case 25: {
                SubordinateActivity activity = (SubordinateActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.paginationHelper.isLoadMore = false;
                activity.loadVideos(false);
                return;
            }

            case 26: {
                TopicDetailsActivity activity = (TopicDetailsActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.paginationHelper.isLoadMore = false;
                activity.loadData(false);
                return;
            }

            case 27: {
                VipHistoryActivity activity = (VipHistoryActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.loadMoreHelper.isLoadMore = false;
                activity.loadPage(false);
                return;
            }

            default: {
                WithdrawHistoryActivity activity = (WithdrawHistoryActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.loadMoreHelper.isLoadMore = false;
                activity.loadPage(false);
                return;
            }
        }
    }

    @Override
    public void invoke(Object listener) {
        // Meant for kind 0. ListenerSet calls this once per registered listener, and each receives
        // the same stored video size.
        com.google.android.exoplayer2.video.VideoSize videoSize = (com.google.android.exoplayer2.video.VideoSize) target;
        ((com.google.android.exoplayer2.Player.Listener) listener).onVideoSizeChanged(videoSize);
    }
}
