/*
 * Runs a sign-in screen with three login items (a link through the external game app, Facebook and
 * Google) plus a skip action, and passes each identity it gets to the injected presenter, which
 * reports back through the LoginView callbacks. The static starters set the shared isFromSplash
 * flag and intent extras before launching. initData then handles any deep link in the launching
 * intent, runs the requested auto logins, registers the Facebook callback and wires the item
 * listeners. Facebook and Google results arrive in onActivityResult; the game-app link returns as
 * a deep link through onNewIntent. Presenter results end in setSubmitting, which shows character
 * info, opens the main screen or restarts this activity.
 */
package com.vellara.mvp.ui.activity.player;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.GenericTransitionOptions;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.http.imageloader.glide.GlideRequest;
import com.jess.arms.sdk.reporter.d_2;
import com.vellara.app.event.MlbbLinkEvent;
import com.vellara.app.event.PayloadEvent;
import com.vellara.app.localData.Account2;
import com.vellara.app.utils.AppUtils;
import com.vellara.app.utils.CommonDialog;
import com.vellara.app.utils.ImageUtils;
import com.vellara.app.utils.ToastUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.presenter.player.AddCharacterPresenter;
import com.vellara.mvp.ui.widget.viewpager.LoginItem;
import com.vellara.mvp.ui.widget.zxing.DensityUtils;

import app.injection.player.DaggerAddCharacterComponent;
import app.login.LoginView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class AddCharacterActivity extends BaseActivity<AddCharacterPresenter> implements LoginView {
    private static final String TAG = "AddCharacterActivity";
    /**
     * Static, so it is shared by every instance: each starter overwrites it before startActivity,
     * the skip click reads it, and the guest login and MLBB bind calls receive it.
     */
    public static boolean isFromSplash = false;
    /**
     * When true, the next handleDeepLink call with a non-null intent resets it and posts an
     * MlbbLinkEvent instead of binding through the presenter.
     */
    public static boolean pendingDeepLink = false;
    @BindView(R.id.imgUnkonw2)
    ImageView imgUnkonw2;
    @BindView(R.id.llSkip)
    LinearLayout llSkip;
    @BindView(R.id.llFromSplash)
    RelativeLayout llFromSplash;
    @BindView(R.id.llLoginGuest)
    LinearLayout llLoginGuest;
    @BindView(R.id.llMLBBBack)
    RelativeLayout llMLBBBack;
    @BindView(R.id.imgPlayerHeader)
    ImageView imgPlayerHeader;
    @BindView(R.id.imgPlayerEnter)
    ImageView imgPlayerEnter;
    @BindView(R.id.tvPlayerName)
    TextView tvPlayerName;
    @BindView(R.id.tvPlayerID)
    TextView tvPlayerID;
    @BindView(R.id.llChangeAccount)
    LinearLayout llChangeAccount;
    @BindView(R.id.llLoginWithMLBB)
    LoginItem loginWithMLBB;
    @BindView(R.id.llLoginWithFB)
    LoginItem loginWithFB;
    @BindView(R.id.llLoginWithGP)
    LoginItem loginWithGP;
    @BindView(R.id.btnLoginFB)
    LoginButton btnLoginFB;
    @BindView(R.id.imgLast)
    ImageView imgLast;
    /**
     * Created in setupFacebookLogin during initData; onActivityResult forwards every result to it,
     * so it must exist before any result arrives.
     */
    private CallbackManager callbackManager;
    /**
     * Built by configureGoogleSignIn, which loginWithGooglePlay calls just before
     * startGoogleSignIn uses it.
     */
    private GoogleSignInClient googleSignInClient;

    /**
     * Logs the current account out first and forces isFromSplash to true, so Skip logs in as a
     * guest instead of just closing.
     */
    public static void startFromSplash(Context context) {
        Account2.getInstance(context).logout(context);
        Intent intent = new Intent(context, AddCharacterActivity.class);
        intent.putExtra("isInitToolbar", true);
        intent.putExtra("intent_param_is_from_splash", true);
        AddCharacterActivity.isFromSplash = true;
        context.startActivity(intent);
    }

    /**
     * isShowAll goes both into the extra and into the static flag; d_2 is called only after the
     * launch has been requested.
     */
    public static void start(Context context, boolean isShowAll) {
        Intent intent = new Intent(context, AddCharacterActivity.class);
        intent.putExtra("isInitToolbar", true);
        intent.putExtra("intent_param_is_from_splash", isShowAll);
        AddCharacterActivity.isFromSplash = isShowAll;
        Timber.d("MBCOMICS:2 set isFromSplash = " + isFromSplash, new Object[0]);
        context.startActivity(intent);
        d_2.f().a(new com.jess.arms.sdk.reporter.c_2("ClientLog", 1, 8));
    }

    /**
     * Start màn hình, có thể auto login cho guest
     */
    public static void startWithGuestAutoLogin(Context context, boolean isShowAll, boolean autoLoginForGuest) {
        // Same launch as start, plus the guest auto-login extra that initData reads and passes to
        // autoLoginForGuest.
        Intent intent = new Intent(context, AddCharacterActivity.class);
        intent.putExtra("isInitToolbar", true);
        intent.putExtra("intent_param_is_from_splash", isShowAll);
        intent.putExtra("intent_param_need_auto_login_for_guest", autoLoginForGuest);
        AddCharacterActivity.isFromSplash = isShowAll;
        Timber.d("MBCOMICS:2 set isFromSplash = " + isFromSplash, new Object[0]);
        context.startActivity(intent);
        d_2.f().a(new com.jess.arms.sdk.reporter.c_2("ClientLog", 1, 8));
    }

    /**
     * Always clears isFromSplash, so Skip just finishes the screen; a true autoLoginForMlbb makes
     * initData open the game app straight away.
     */
    public static void startForMlbbLogin(Context context, boolean autoLoginForMlbb) {
        Intent intent = new Intent(context, AddCharacterActivity.class);
        intent.putExtra("isInitToolbar", true);
        intent.putExtra("intent_param_is_from_splash", false);
        intent.putExtra("intent_param_need_auto_login_for_mlbb", autoLoginForMlbb);
        AddCharacterActivity.isFromSplash = false;
        context.startActivity(intent);
    }

    /**
     * Handle event Google Play
     */
    private void handleGoogleSignInResult(Task<GoogleSignInAccount> result) {
        // getResult throws ApiException when sign-in failed or was cancelled; that case is only
        // logged with its status code.
        try {
            GoogleSignInAccount account = result.getResult(ApiException.class);
            String userID = account.getId();
            String userToken = account.getIdToken();
            account.getEmail();
            // The Google account id gets a "gg_" prefix and is sent with the ID token, e.g. id 123
            // becomes "gg_123".
            mPresenter.loginWithGoogle("gg_" + userID, userToken);
        } catch (ApiException e) {
            Timber.d(TAG + " signInResult:failed code=" + e.getStatusCode(), new Object[0]);
        }
    }

    /**
     * Handle deeplink sau khi add Character trên MLBB
     */
    private void handleDeepLink(Intent intent) {
        // Called from initData with the launching intent and from onNewIntent when the game app
        // links back to this running activity.
        if (intent == null) return;
        Uri uri = intent.getData();
        if (pendingDeepLink) {
            // The flag is cleared before parsing, so a flagged link is consumed once even if
            // parsing throws below.
            pendingDeepLink = false;
            try {
                if (uri != null) {
                    Timber.d("MBCOMICS: DeepLink = " + uri.buildUpon().clearQuery().build(), new Object[0]);
                    Timber.d("MBCOMICS: Role = " + uri.getQueryParameter("roleId") + "\n" + uri.getQueryParameter("zoneId"), new Object[0]);
                    String roleID = uri.getQueryParameter("roleId");
                    String zoneID = uri.getQueryParameter("zoneId");
                    String token = uri.getQueryParameter("token");
                    String roleInfo = "roleID=" + roleID + " zoneID=" + zoneID;
                    Timber.d("MBCOMICS:" + roleInfo, new Object[0]);
                    // finish() runs only when the intent carries data; otherwise the screen stays
                    // open.
                    EventBus.getDefault().post(new MlbbLinkEvent(roleID, zoneID, token));
                    finish();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {

            try {
                if (uri != null) {
                    Timber.d("MBCOMICS: DeepLink = " + uri.buildUpon().clearQuery().build(), new Object[0]);
                    Timber.d("MBCOMICS: Role = " + uri.getQueryParameter("roleId") + "\n" + uri.getQueryParameter("zoneId"), new Object[0]);
                    String roleID = uri.getQueryParameter("roleId");
                    String zoneID = uri.getQueryParameter("zoneId");
                    String token = uri.getQueryParameter("token");
                    // Unflagged path: binds through the presenter with type "ml" and the current
                    // static isFromSplash; a missing query parameter is passed as null.
                    mPresenter.bindMlbbAccount("ml", roleID, zoneID, token, AddCharacterActivity.isFromSplash);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Setup login vs FB
     */
    private void setupFacebookLogin() {
        // Forces the web-view login dialog, so the result comes back through callbackManager and
        // not from an installed app.
        btnLoginFB.setLoginBehavior(LoginBehavior.WEB_VIEW_ONLY);
        callbackManager = CallbackManager.Factory.create();
        // Registered on the LoginManager singleton; the hidden btnLoginFB is what starts the flow
        // this callback answers.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {

                @Override
                public void onSuccess(LoginResult loginResult) {
                    AccessToken accessToken    = loginResult.getAccessToken();
                    String      userID         = accessToken.getUserId();
                    String      accessTokenFb  = accessToken.getToken();
                    // The profile request runs asynchronously alongside the login and only logs
                    // the display name.
                    fetchFacebookProfile(loginResult.getAccessToken());
                    Timber.d("MBCOMICS: fbID = " + userID, new Object[0]);
                    // The Facebook user id gets an "fb-and_" prefix, e.g. 42 becomes "fb-and_42",
                    // and is sent with the access token.
                    mPresenter.loginWithFacebook("fb-and_" + userID, accessTokenFb);
                }

                @Override
                public void onCancel() {
                    Timber.d("Facebook login Canceled:", new Object[0]);
                }

                @Override
                public void onError(FacebookException exception) {
                    Timber.d("exception:" + exception, new Object[0]);
                    ToastUtils.showToast(getActivity(), exception.toString());
                }
            });
    }

    /**
     * Login vs Facebook
     */
    private void triggerFacebookLogin() {
        // Logging out first clears the cached token, so each tap opens a fresh login instead of
        // silently reusing the last account.
        LoginManager.getInstance().logOut();
        // Clicking the LoginButton starts the login; the outcome reaches the callback registered
        // in setupFacebookLogin through onActivityResult.
        btnLoginFB.performClick();
    }

    /**
     * Login vs Google
     */
    private void startGoogleSignIn() {
        // The sign-in intent is requested only after sign-out completes, so the account chooser
        // appears again; the listener is tied to this activity's lifecycle.
        Task<Void> s = googleSignInClient.signOut();
        s.addOnCompleteListener(this, new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    Intent signInIntent = googleSignInClient.getSignInIntent();
                    // Request code 9001 must match the check in onActivityResult, or the result is
                    // never decoded.
                    startActivityForResult(signInIntent, 9001);
                }
            });
    }

    @Override
    public void killMyself() {
        Timber.d("MBCOMICS: kill AddCharacter isFromSplash = " + isFromSplash, new Object[0]);
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Timber.d("MBCOMICS ADDCHAR TaskID = :" + getActivity().getTaskId(), new Object[0]);
        Timber.d("MBCOMICS:3 isFromSplash = " + isFromSplash, new Object[0]);
        setTitle(R.string.STRID_add_character);
        // The deep link is handled before the auto logins, so a returning link and an auto login
        // can both start work in the same launch.
        handleDeepLink(getIntent());
        LayoutInflater.from(this);
        llFromSplash.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        boolean autoLoginForGuest = intent.getBooleanExtra("intent_param_need_auto_login_for_guest", false);
        boolean autoLoginForMlbb = intent.getBooleanExtra("intent_param_need_auto_login_for_mlbb", false);
        // Guest auto login runs first, then the game-app auto login; both fire if both extras are
        // true.
        autoLoginForGuest(autoLoginForGuest); //Auto login Guest
        autoLoginForMlbb(autoLoginForMlbb);
        // Must run before any activity result arrives, because onActivityResult uses
        // callbackManager without a null check.
        setupFacebookLogin();
        setupLoginItems();
    }

    /**
     * Load Facebook Profile
     */
    public void fetchFacebookProfile(AccessToken currentAccessToken) {
        // Sends a Graph "me" request asynchronously; the callback reads only the name for logging,
        // although many fields are requested.
        GraphRequest request = GraphRequest.newMeRequest(currentAccessToken,
                (response, graphResponse) -> {
                    if (response != null) {
                        response.optString("id");
                        String username = response.optString("name");
                        Timber.d("MBCOMICS: fb displayName = " + username, new Object[0]);
                    }
                });
        Bundle parameter = new Bundle();
        parameter.putString("fields",
                "id," +
                        "name," +
                        "link," +
                        "gender," +
                        "birthday," +
                        "email," +
                        "picture.type(large)," +
                        "locale," +
                        "updated_time," +
                        "timezone," +
                        "age_range," +
                        "first_name," +
                        "last_name");
        request.setParameters(parameter);
        request.executeAsync();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // module(this) hands this activity to the Dagger graph as the LoginView, which is how
        // mPresenter is injected.
        DaggerAddCharacterComponent
            .builder()
            .appComponent((com.jess.arms.b.a.a) appComponent)
            .module(this)
            .build()
            .inject(this);
    }

    @Override
    public void setLoginEnabled(boolean isEnabled) {
        Timber.d("MBCOMICS: GP/FB isSuccess=" + isEnabled, new Object[0]);
        // Only true opens the main screen; false is logged and ignored.
        if (isEnabled) {
            goToMainScreen();
        }
    }

    @Override
    public void onLoginResult(boolean isSucess, String msg) {
        // Success goes on to setSubmitting(true); failure shows a dialog whose confirm button
        // restarts this screen.
        if (isSucess) {
            setSubmitting(isSucess);
        } else {
            showErrorDialog(msg);
        }
    }

    @Override
    public void onLoginFailed() {

    }

    @Override
    public void setSubmitting(boolean b) {
        // True with stored credentials shows the character panel; true without them opens the main
        // screen; false restarts the activity.
        if (b) {
            if (Account2.getInstance(this).hasCredentials()) {
                llMLBBBack.setVisibility(View.VISIBLE);
                showPlayerInfo();
            } else {
                goToMainScreen();
            }
        } else {
            restartActivity();
        }
    }

    @Override
    public boolean a1() {
        return false;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_character;
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(getActivity(), message);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Hiển thị thông tin nhân vật, account đã tạo trên MLBB
     */
    public void showPlayerInfo() {
        // Reads characterIcon, characterName and characterLevel from the presenter, so those must
        // be filled before setSubmitting(true) is called.
        GlideRequest<Drawable> drawableGlideRequest = GlideArms.with((Activity) this).
                load(mPresenter.characterIcon).transition(GenericTransitionOptions.with(R.anim.fade_in));
        drawableGlideRequest.a(new com.jess.arms.http.imageloader.glide.a(this, DensityUtils.dp2px(getActivity(), 999), 0, DensityUtils.dp2px(getActivity(), 2), getResources().getColor(R.color.white)));
        drawableGlideRequest.b(R.drawable.icon_header_default2).a(R.drawable.icon_header_default2);
        drawableGlideRequest.into(imgPlayerHeader);
        tvPlayerName.setText(mPresenter.characterName);
        // The level is formatted into the STRID_account_id string, so the ID line shows
        // characterLevel.
        tvPlayerID.setText(getString(R.string.STRID_account_id, mPresenter.characterLevel));
    }

    /**
     * Khởi chạy MLBB (also from the account linking screen, which then waits for the return link)
     */
    public static void openMlbbApp(Activity activity) {
        Timber.d("MBCOMICS: 从MLBB 拿角色信息", new Object[0]);
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            StringBuilder deepLink = new StringBuilder();
            // The link ends with "timestamp=" plus the current System.currentTimeMillis() value,
            // so each launch sends a different URI.
            deepLink.append("mobilelegends://appinvites/linkhelper/");
            deepLink.append("timestamp=");
            deepLink.append(System.currentTimeMillis());
            i.setData(Uri.parse(deepLink.toString()));
            Timber.d("MBCOMICS:deeplink=" + deepLink.toString(), new Object[0]);
            activity.startActivity(i);
        } catch (Exception e) {
            ToastUtils.showToast(activity, R.string.STRID_tool_launch_game_install_tip);
        }
    }

    /**
     * Login MLBB? Login -> bind character MLBB!
     */
    public void loginWithMlbb() {
        Timber.d("MBCOMICS: login mlbb", new Object[0]);
        openMlbbApp(this);
        // d_2 is called even if opening the game app failed above.
        d_2.f().a(new com.jess.arms.sdk.reporter.c_2("ClientLog", 1, 5));
    }

    /**
     * Login FB
     */
    public void loginWithFacebook() {
        Timber.d("MBCOMICS: login fb ", new Object[0]);

        triggerFacebookLogin();
    }

    /**
     * Login GP
     */
    public void loginWithGooglePlay() {
        Timber.d("MBCOMICS: login gp ", new Object[0]);
        configureGoogleSignIn();
        startGoogleSignIn();
    }

    /**
     * Enable function nút login GP/FB/MLBB
     */
    public void setupLoginItems() {
        // Each item is given its index (0, 1, 2) before its click listener is attached.
        loginWithMLBB.selectItem(0);
        loginWithFB.selectItem(1);
        loginWithGP.selectItem(2);
        loginWithMLBB.setListener(new LoginItem.LoginItemListener() {
                @Override
                public void onItemClick() {
                    loginWithMlbb();
                }
            });
        loginWithFB.setListener(new LoginItem.LoginItemListener() {
                @Override
                public void onItemClick() {
                    loginWithFacebook();
                }
            });

        loginWithGP.setListener(new LoginItem.LoginItemListener() {
                @Override
                public void onItemClick() {
                    loginWithGooglePlay();
                }
            });
    }

    /**
     * Kill activity thực sự! finish() + Start lại activity
     */
    public void restartActivity() {
        // Finishes this instance, then sends a PendingIntent for a new one with no extras, so the
        // new instance runs no auto login and keeps the current static isFromSplash.
        killMyself();
        Timber.d("MBCOMICS: setFrontApp = failed", new Object[0]);
        PendingIntent restartIntent = PendingIntent.getActivity(this, 0 /* Request code */,
                new Intent(this, AddCharacterActivity.class),
                0);
        try {
            restartIntent.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }

    /**
     * Đi đến trang đầu tiên của app
     */
    public void goToMainScreen() {
        ImageUtils.launchMain();
    }

    @Subscriber
    public void killAllActivity(PayloadEvent payloadEvent) {
        // Only code 9 finishes this screen; every other code is ignored.
        switch (payloadEvent.code) {
            case 9:
                Timber.d("MBCOMICS: KillActivity = " + AddCharacterActivity.this.getLocalClassName(), new Object[0]);
                AddCharacterActivity.this.finish();
                break;
        }
    }


    /**
     * Hiển thị dialog lỗi
     */
    public void showErrorDialog(String error) {
        final CommonDialog dialog = new CommonDialog(AddCharacterActivity.this);
        // The confirm button restarts the activity, so the screen returns to its fresh state after
        // an error.
        dialog.setContent(R.string.STRID_attention, error, R.string.STRID_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    restartActivity();
                }
            }, false);
        dialog.show(getSupportFragmentManager(), null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initializes the Facebook SDK with the application context before any login UI is used.
        FacebookSdk.sdkInitialize(getApplicationContext());
    }

    public void configureGoogleSignIn() {
        // requestIdToken with server_client_id is what makes getIdToken return a token in
        // handleGoogleSignInResult; requestEmail adds the email scope.
        GoogleSignInOptions                                gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).
            requestIdToken(getString(R.string.server_client_id)).
            requestEmail().
            build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleDeepLink(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the Facebook callbackManager first, whatever its request code.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9001) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleGoogleSignInResult(task);
        }
    }

    @OnClick({R.id.llSkip, R.id.llMLBBBack, R.id.imgPlayerEnter, R.id.llChangeAccount})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.llSkip:
                Timber.d("MBCOMICS: isFromSplash = " + isFromSplash, new Object[0]);
                // Outside the splash flow Skip just closes the screen; from splash it logs in as a
                // guest.
                if (!isFromSplash) {
                    finish();
                } else {
                    mPresenter.loginAsGuest(isFromSplash);
                    d_2.f().a(new com.jess.arms.sdk.reporter.c_2("ClientLog", 1, 6));
                }
                break;
            case R.id.imgPlayerEnter:
                goToMainScreen();
                break;
            case R.id.llChangeAccount:
                // Changing account restarts the screen with no extras, clearing the shown
                // character.
                restartActivity();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is true while this screen is resumed and cleared only on destroy, not on pause.
        AppUtils.isLoginActivity = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.isLoginActivity = true;
    }

    public void autoLoginForGuest(boolean isAutoLogin) {
        Timber.d("MBCOMICS: loginAutoForGuest", new Object[0]);
        if (isAutoLogin) {
            // Uses the static isFromSplash, not the intent extra.
            mPresenter.loginAsGuest(isFromSplash);
        }
    }

    public void autoLoginForMlbb(boolean isAutoLogin) {
        // Opens the game app at once; the result returns later as a deep link.
        if (isAutoLogin) loginWithMlbb();
    }
}
