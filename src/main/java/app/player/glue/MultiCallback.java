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
import eb.g_2;
import hg.KProperty;
import gallery.ui.GalleryFragment;
import gallery.ui.PhotoListFragment;
import viewmodel.GalleryViewModel;
import s.Intrinsics;
import app.dialog.AppShareDialog;
import com.blankj.utilcode.util.ToastUtils;
import ub.PicturePreviewAdapter;
import app.binding.AppShareDialogBinding;
import com.blankj.utilcode.util.PermissionUtils;
import wa.QrScanLauncher;

import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Shared callback implementation; {@code kind} selects which target and behaviour apply.
 */
public final class MultiCallback
        implements
        y6.r_2.a_2,
        y6.i_2,
        g5.a_2.d_2,
        s5.q_2.g_2,
        a6.w_2.a_2,
        com.google.android.exoplayer2.source.rtsp.c_2.a_2,
        d5.h_2.a_2,
        z6.f_2.b_2.a_2,
        androidx.activity.result.a_2,
        bb.d_2.a_2,
        lc.i_2,
        ub.f_2.a_2,
        rd.e_2,
        k4.c_2 {
    /**
     * Fixed by the constructor that was used. Only b, e and f switch on it; the other callbacks
     * cast target to one fixed type, so calling them on an instance built for a different kind
     * throws ClassCastException.
     */
    public final int kind;
    /**
     * The object the callbacks act on. Its runtime type must match kind, because every branch
     * casts it without checking.
     */
    public final Object target;

    public MultiCallback(z6.j_2 videoSize) {
        kind = 0;
        target = videoSize;
    }

    public MultiCallback(z6.f_2 frameHelper) {
        kind = 7;
        target = frameHelper;
    }

    public MultiCallback(PicturePreviewAdapter adapter) {
        kind = 12;
        target = adapter;
    }

    public MultiCallback(AppShareDialog dialog) {
        kind = 29;
        target = dialog;
    }

    public MultiCallback(l6.d_2 manager) {
        kind = 6;
        target = manager;
    }

    public MultiCallback(GalleryFragment fragment) {
        kind = 14;
        target = fragment;
    }

    public MultiCallback(PhotoListFragment fragment) {
        kind = 13;
        target = fragment;
    }

    public MultiCallback(g5.s_2 runner) {
        kind = 2;
        target = runner;
    }

    public MultiCallback(g5.o_2 provider) {
        kind = 4;
        target = provider;
    }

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

    public MultiCallback(ActorDetailsActivity activity) {
        kind = 15;
        target = activity;
    }

    public MultiCallback(PictureSelectorPreviewWeChatStyleActivity activity) {
        kind = 11;
        target = activity;
    }

    public MultiCallback(PictureExternalPreviewActivity.b_2 adapter) {
        kind = 10;
        target = adapter;
    }

    public MultiCallback(ExpandView expandView) {
        kind = 9;
        target = expandView;
    }

    public MultiCallback(TouristsModifyInfoActivity activity) {
        kind = 8;
        target = activity;
    }

    public MultiCallback(com.google.android.exoplayer2.source.rtsp.i_2.d_2 renderer) {
        kind = 5;
        target = renderer;
    }

    public MultiCallback(com.google.android.exoplayer2.p_2 player) {
        kind = 3;
        target = player;
    }

    /**
     * Scores a renderer for the wrapped player: 1 when it reports support, 0 when it does not, and
     * -1 when the support query throws.
     */
    @Override
    public int d(Object o) {
        s5.m_2 renderer = (s5.m_2) o;
        com.google.android.exoplayer2.p_2 player = (com.google.android.exoplayer2.p_2) target;
        Pattern pattern = s5.q_2.a;
        int fallback = -1;
        try {
            boolean supported = renderer.e(player);
            int score = supported ? 1 : 0;
            return score;
        } catch (s5.q_2.c_2 unused) {
            return fallback;
        }
    }

    /**
     * Maps the value through the wrapped g5.s_2, which only the kind 2 constructor stores.
     */
    @Override
    public long c(long value) {
        g5.s_2 scrubber = (g5.s_2) target;
        return scrubber.f(value);
    }

    /**
     * Handles a permission result map keyed by permission name. Kinds 8, 18 and 22 are matched
     * explicitly. Every other kind falls to the AppShareDialog branch, and only kind 29 can
     * satisfy that cast.
     */
    @Override
    public void b(Object o) {
        switch (kind) {
            case 8: {
                TouristsModifyInfoActivity activity = (TouristsModifyInfoActivity) target;
                Map<String, Boolean> map = (Map) o;
                KProperty[] properties = TouristsModifyInfoActivity.delegatedProperties;
                Intrinsics.f(activity, "this$0");
                Intrinsics.e(map, "result");
                // Stays true only while every entry seen so far is granted. An empty map leaves it
                // true, so the follow-up action still runs.
                boolean isOK = true;
                for (Map.Entry<String, Boolean> entry : map.entrySet()) {
                    String permissionName = entry.getKey();
                    Boolean isGranted = entry.getValue();
                    if (isOK) {
                        Intrinsics.e(isGranted, "value");
                        isOK = isGranted.booleanValue();
                    }
                    // A denied permission with no rationale on offer is treated as refused for
                    // good. The settings prompt is shown and handling stops, even if later entries
                    // were granted.
                    if (!isGranted && !activity.shouldShowRequestPermissionRationale(permissionName)) {
                        ToastUtils.showShort("请开启【读写权限】，避免影响功能正常使用！");
                        return;
                    }
                }
                // Reached only when no denial was final. A denial that can still be asked again
                // returns here without any message.
                if (isOK) {
                    QrScanLauncher.launch(QrScanLauncher.INSTANCE, activity, new g_2(activity), 0, 0, 0, 0, true, 1, 1, 0, 0, 0, 3644);
                    return;
                }
                return;
            }

            case 18: {
                InviteActivity activity = (InviteActivity) target;
                Map<String, Boolean> result = (Map) o;
                KProperty[] properties = InviteActivity.delegatedProperties;
                Intrinsics.f(activity, "this$0");
                Intrinsics.e(result, "result");
                boolean isFlag = true;
                for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                    String permission = entry.getKey();
                    Boolean granted = entry.getValue();
                    if (isFlag) {
                        Intrinsics.e(granted, "value");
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
                    Intrinsics.e(cltQr, "binding.cltQr");
                    Intrinsics.f(lifecycleScope, "lifecycleScope");
                    // The QR layout goes to a coroutine in the activity's lifecycle scope, so the
                    // work is cancelled with that scope.
                    TryCatchKt.tryCatch(lifecycleScope, new xe.l_2(cltQr, null), new xe.m_2(null, null), new xe.n_2(null));
                    return;
                }
                return;
            }

            case 22: {
                PlayerModifyInfoActivity activity = (PlayerModifyInfoActivity) target;
                Map<String, Boolean> result = (Map) o;
                KProperty[] properties = PlayerModifyInfoActivity.delegatedProperties;
                Intrinsics.f(activity, "this$0");
                Intrinsics.e(result, "result");
                boolean isFlag = true;
                for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                    String permission = entry.getKey();
                    Boolean granted = entry.getValue();
                    if (isFlag) {
                        Intrinsics.e(granted, "value");
                        isFlag = granted.booleanValue();
                    }
                    if (!granted && !activity.shouldShowRequestPermissionRationale(permission)) {
                        ToastUtils.showShort("请开启【读写权限】，避免影响功能正常使用！");
                        return;
                    }
                }
                if (isFlag) {
                    PermissionUtils.permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").callback(new re.c0_2(activity)).request();
                    return;
                }
                return;
            }

            default: {
                AppShareDialog dialog = (AppShareDialog) target;
                Map<String, Boolean> map = (Map) o;
                int noPosition = AppShareDialog.NO_POSITION;
                Intrinsics.f(dialog, "this$0");
                Intrinsics.e(map, "result");
                boolean isFlag = true;
                for (Map.Entry<String, Boolean> entry : map.entrySet()) {
                    String permission = entry.getKey();
                    Boolean granted = entry.getValue();
                    if (isFlag) {
                        Intrinsics.e(granted, "value");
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
                    // binding is assigned late. A result that arrives before it is set fails here
                    // instead of launching work.
                    if (binding == null) {
                        Intrinsics.o("binding");
                        throw null;
                    }
                    ConstraintLayout root = binding.root;
                    Intrinsics.e(root, "binding.root");
                    Intrinsics.f(lifecycleScope, "lifecycleScope");
                    TryCatchKt.tryCatch(lifecycleScope, new xe.l_2(root, null), new xe.m_2(null, null), new xe.n_2(null));
                    return;
                }
                return;
            }
        }
    }

    /**
     * Passes the stored exception to the event dispatcher it is given.
     */
    @Override
    public void a(Object obj) {
        final Exception exception = (Exception) target;
        final com.google.android.exoplayer2.drm.e_2.a_2 eventDispatcher = (com.google.android.exoplayer2.drm.e_2.a_2) obj;
        eventDispatcher.e(exception);
    }

    /**
     * Kind 13 refreshes the photo list. Every other kind is treated as a GalleryFragment and
     * reloads its view model's info.
     */
    @Override
    public void f(pd.f_2 maskWxInfoResultTask) {
        switch (kind) {
            case 13: {
                PhotoListFragment fragment = (PhotoListFragment) target;
                int noPosition = PhotoListFragment.NO_POSITION;
                Intrinsics.f(fragment, "this$0");
                Intrinsics.f(maskWxInfoResultTask, "it");
                fragment.refresh();
                return;
            }

            default: {
                GalleryFragment fragment = (GalleryFragment) target;
                Intrinsics.f(fragment, "this$0");
                Intrinsics.f(maskWxInfoResultTask, "it");
                GalleryViewModel galleryVM = fragment.viewModel;
                // galleryVM must be initialised before this callback fires, otherwise the call
                // fails here.
                if (galleryVM == null) {
                    Intrinsics.o("galleryVM");
                    throw null;
                }
                galleryVM.loadInfo();
                return;
            }
        }
    }

    /**
     * Each case clears its load-more flag before calling the loader with false, so the loader
     * cannot see a true value left by an earlier page load. Kind 21 has no flag to clear. Any
     * unlisted kind, including 28, is treated as WithdrawHistoryActivity.
     */
    @Override
    public void e() {
        switch (kind) {
            case 15: {
                ActorDetailsActivity activity = (ActorDetailsActivity) target;
                KProperty[] properties = ActorDetailsActivity.delegatedProperties;
                Intrinsics.f(activity, "this$0");
                activity.pendingState.isLoadMore = false;
                activity.loadData(false);
                return;
            }

            case 16: {
                AgentIncomeActivity activity = (AgentIncomeActivity) target;
                KProperty[] properties = AgentIncomeActivity.bindingProperties;
                Intrinsics.f(activity, "this$0");
                activity.pageLoadHelper.isLoadMore = false;
                activity.loadPage(false);
                return;
            }

            case 17: {
                CallHistoryActivity activity = (CallHistoryActivity) target;
                KProperty[] properties = CallHistoryActivity.bindingProperties;
                Intrinsics.f(activity, "this$0");
                activity.isLoadMore = false;
                activity.loadData(false);
                return;
            }

            case 19: {
                InviteHistoryActivity activity = (InviteHistoryActivity) target;
                KProperty[] properties = InviteHistoryActivity.bindingProperties;
                Intrinsics.f(activity, "this$0");
                activity.loadMoreHelper.isLoadMore = false;
                activity.loadData(false);
                return;
            }

            case 20: {
                MoreActivity activity = (MoreActivity) target;
                KProperty[] properties = MoreActivity.delegatedProperties;
                Intrinsics.f(activity, "this$0");
                activity.loadingHelper.isLoadMore = false;
                activity.loadData(false);
                return;
            }

            case 21: {
                MoreActivity222 activity = (MoreActivity222) target;
                KProperty[] properties = MoreActivity222.properties;
                Intrinsics.f(activity, "this$0");
                activity.loadData(false);
                return;
            }

            case 23: {
                RechargeHistoryActivity activity = (RechargeHistoryActivity) target;
                KProperty[] properties = RechargeHistoryActivity.bindingProperties;
                Intrinsics.f(activity, "this$0");
                activity.loadMoreHelper.isLoadMore = false;
                activity.loadData(false);
                return;
            }

            case 24: {
                SimplePlayActivity activity = (SimplePlayActivity) target;
                KProperty[] properties = SimplePlayActivity.bindingProperties;
                Intrinsics.f(activity, "this$0");
                activity.paging.isLoadMore = false;
                activity.loadData(false);
                return;
            }

            case 25: {
                SubordinateActivity activity = (SubordinateActivity) target;
                KProperty[] properties = SubordinateActivity.propertyDelegates;
                Intrinsics.f(activity, "this$0");
                activity.paginationHelper.isLoadMore = false;
                activity.loadVideos(false);
                return;
            }

            case 26: {
                TopicDetailsActivity activity = (TopicDetailsActivity) target;
                KProperty[] properties = TopicDetailsActivity.propertyDelegates;
                Intrinsics.f(activity, "this$0");
                activity.paginationHelper.isLoadMore = false;
                activity.loadData(false);
                return;
            }

            case 27: {
                VipHistoryActivity activity = (VipHistoryActivity) target;
                KProperty[] properties = VipHistoryActivity.bindingProperties;
                Intrinsics.f(activity, "this$0");
                activity.loadMoreHelper.isLoadMore = false;
                activity.loadPage(false);
                return;
            }

            default: {
                WithdrawHistoryActivity activity = (WithdrawHistoryActivity) target;
                KProperty[] properties = WithdrawHistoryActivity.bindingProperties;
                Intrinsics.f(activity, "this$0");
                activity.loadMoreHelper.isLoadMore = false;
                activity.loadPage(false);
                return;
            }
        }
    }

    /**
     * Accepts null when no display is available. Otherwise it stores the frame period and a
     * threshold of 80% of it on the wrapped helper.
     */
    public void h(Display display) {
        final z6.f_2 helper = (z6.f_2) target;
        Objects.requireNonNull(helper);
        if (display != null) {
            // Period in nanoseconds from the refresh rate in hertz. For example, 60 Hz gives 1e9 /
            // 60 = 16,666,666 after truncation, and the next line stores 16,666,666 * 80 / 100 =
            // 13,333,332.
            long refreshPeriodNs = (long) (1000000000.0d / display.getRefreshRate());
            helper.k = refreshPeriodNs;
            // Multiplying before dividing keeps the integer result exact to the nanosecond. The
            // product stays far inside the long range for real refresh rates.
            helper.l = (refreshPeriodNs * 80) / 100;
            return;
        }
        y6.s_2.f("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        // Without a display, both fields get Long.MIN_VALUE + 1, which marks them as unset rather
        // than zero.
        helper.k = -9223372036854775807L;
        helper.l = -9223372036854775807L;
    }

    /**
     * Forwards the stored video size to the listener it is invoked with. Only the kind 0
     * constructor stores a video size.
     */
    @Override
    public void invoke(Object listener) {
        z6.j_2 videoSize = (z6.j_2) target;
        ((com.google.android.exoplayer2.b0_2.d_2) listener).onVideoSizeChanged(videoSize);
    }
}
