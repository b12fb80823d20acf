/*
 * Settings screen for choosing which backend the app talks to. Each preset button, or a custom URL
 * from the text field, stores a base, analytics and ad URL under fixed keys in the "change_env"
 * preferences. After each change, showCurrentEnvironment reads those keys back and labels the
 * result. A separate toggle stores an H5 debug flag in the same file. Destroying the screen,
 * whether by the OK button or otherwise, closes every activity and relaunches the app.
 */
package com.brinovan.cup.health.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.brinovan.cup.health.core.BaseApplication;
import com.brinovan.cup.health.R;
import com.brinovan.cup.health.utils.MyLog;
import com.brinovan.cup.health.utils.TextUtil;

/**
 * 环境切换页面
 */
public class ChangeEnvironmentActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Name of the preferences file that holds the three URL keys and H5_DEBUG_KEY.
     */
    public static final String ENV_PREFS_NAME = "change_env";
    private Button testButton;
    private Button preProductionButton;
    private Button productionButton;
    private Button production2Button;
    private Button okButton;
    private Button h5DebugButton;
    private Button stableButton;
    private Button bakButton;
    private Button openBetaButton;
    private Button developButton;
    private TextView currentEnvText;
    private TextView h5DebugLabel;
    /**
     * Opened once in onCreate; every read in showCurrentEnvironment goes through it.
     */
    private SharedPreferences preferences;
    /**
     * One editor is created in onCreate and reused for every write, including the H5 flag.
     */
    private SharedPreferences.Editor editor;

    public static final String H5_DEBUG_KEY = "H5_DEBUG";
    /**
     * In-memory copy of the stored H5 flag; loaded in onCreate and flipped on each click of the
     * toggle.
     */
    private boolean h5Debug = false;
    private EditText urlEditText;

    // 测试环境相关配置
    public static final String TEST_BASE_URL = "https://test.health.example";
    public static final String TEST_SENSOR_URL = "https://analytics.health.example:8106/sa?project=default";
    public static final String TEST_AD_URL = "https://ads.health.example";

    // 稳定版相关配置
    public static final String STABLE_BASE_URL = "https://test-stable.health.example";
    public static final String STABLE_SENSOR_URL = "https://analytics.health.example:8106/sa?project=default";
    public static final String STABLE_AD_URL = "https://ads.health.example";

    // 备用相关配置
    public static final String BAK_BASE_URL = "https://test-bak.health.example";
    public static final String BAK_SENSOR_URL = "https://analytics.health.example:8106/sa?project=default";
    public static final String BAK_AD_URL = "https://ads.health.example";

    // 预生产环境相关配置
    public static final String PRE_PRODUCTION_BASE_URL = "https://debug.health.example";
    public static final String PRE_PRODUCTION_SENSOR_URL = "https://analytics.health.example:8106/sa?project=production";
    /**
     * The pre-production, open beta and develop presets reuse their base URL as the ad URL.
     */
    public static final String PRE_PRODUCTION_AD_URL = PRE_PRODUCTION_BASE_URL;

    public static final String PRODUCTION_BASE_URL = "https://www.health.example";

    /**
     * Second production host; it has no sensor or ad constants of its own and uses the PRODUCTION
     * ones.
     */
    public static final String PRODUCTION2_BASE_URL = "https://www.health2.example";

    public static final String PRODUCTION_SENSOR_URL = "https://analytics.health.example:8106/sa?project=production";
    public static final String PRODUCTION_AD_URL = "https://oss.health.example";


    // 公测环境相关配置
    public static final String OPEN_BETA_BASE_URL = "https://pre.health.example";
    public static final String OPEN_BETA_SENSOR_URL = "https://analytics.health.example:8106/sa?project=production";
    public static final String OPEN_BETA_AD_URL = OPEN_BETA_BASE_URL;


    // 开发环境相关配置
    public static final String DEVELOP_BASE_URL = "https://dev.health.example";
    public static final String DEVELOP_SENSOR_URL = "https://analytics.health.example:8106/sa?project=production";
    public static final String DEVELOP_AD_URL = DEVELOP_BASE_URL;

    /**
     * Base的key
     */
    public static final String BASE_URL_KEY = "Base_URL";
    public static final String SENSOR_URL_KEY = "SENSOR_URL";
    public static final String AD_URL_KEY = "AD_URL";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_environment);

        bakButton = (Button) findViewById(R.id.btn_bak);
        stableButton = (Button) findViewById(R.id.btn_stable);
        testButton = (Button) findViewById(R.id.btn_test);
        preProductionButton = (Button) findViewById(R.id.btn_pre_production);
        productionButton = (Button) findViewById(R.id.btn_production);
        production2Button = (Button) findViewById(R.id.btn_production2);
        okButton = (Button) findViewById(R.id.btn_ok);
        h5DebugButton = (Button) findViewById(R.id.btn_h5debug);
        openBetaButton = (Button) findViewById(R.id.btn_open_beta);
        developButton = (Button) findViewById(R.id.btn_develop);
        currentEnvText = (TextView) findViewById(R.id.tv_current_env);
        h5DebugLabel = (TextView) findViewById(R.id.textView4);
        urlEditText = (EditText) findViewById(R.id.et_url);
        bakButton.setOnClickListener(this);
        stableButton.setOnClickListener(this);
        testButton.setOnClickListener(this);
        preProductionButton.setOnClickListener(this);
        productionButton.setOnClickListener(this);
        production2Button.setOnClickListener(this);
        okButton.setOnClickListener(this);
        h5DebugButton.setOnClickListener(this);
        openBetaButton.setOnClickListener(this);
        developButton.setOnClickListener(this);
        findViewById(R.id.btn_sure).setOnClickListener(this);

        // This has to run before showCurrentEnvironment, which reads from preferences.
        preferences = getSharedPreferences(ENV_PREFS_NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();

        showCurrentEnvironment();
        // An absent flag reads as false, so the label stays hidden until the toggle is used.
        h5Debug = preferences.getBoolean(H5_DEBUG_KEY, false);
        if (h5Debug) {
            h5DebugLabel.setVisibility(View.VISIBLE);
        } else {
            h5DebugLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Writes all three URLs together, so the stored set always comes from one call. The emptiness
     * check tests the key constants, not the arguments.
     */
    private void saveEnvironment(String url, String sensorUrl, String adUrl) {
        if (TextUtils.isEmpty(BASE_URL_KEY) || TextUtils.isEmpty(SENSOR_URL_KEY)) {
            MyLog.e("Base_URL 和 SENSOR_URL不能为空");
            return;
        }
        editor.putString(BASE_URL_KEY, url);
        editor.putString(SENSOR_URL_KEY, sensorUrl);
        editor.putString(AD_URL_KEY, adUrl);
        // commit writes synchronously, so the showCurrentEnvironment call that follows each save
        // already sees the new values.
        editor.commit();
    }

    /**
     * Labels the stored environment by matching the base and sensor URLs against the presets. It
     * does not change what is stored.
     */
    private void showCurrentEnvironment() {
        String currenBaseUrl = preferences.getString(BASE_URL_KEY, null);
        String currentSensorUrl = preferences.getString(SENSOR_URL_KEY, null);
        String currentAdUrl = preferences.getString(AD_URL_KEY, null);
        // When neither URL has been stored yet, the values BaseApplication currently holds are
        // shown instead.
        if (TextUtils.isEmpty(currenBaseUrl) && TextUtils.isEmpty(currentSensorUrl)) {
            currenBaseUrl = BaseApplication.BASE_URL;
            currentSensorUrl = BaseApplication.sensorUrl;
            currentAdUrl = BaseApplication.adUrl;
        }
        // A preset matches only when both its base and sensor URLs match, and the first match
        // wins. For example, a custom entry of STABLE_BASE_URL is saved with TEST_SENSOR_URL,
        // which is the same string as STABLE_SENSOR_URL, so it is labelled 稳定版.
        if (TEST_BASE_URL.equals(currenBaseUrl) && TEST_SENSOR_URL.equals(currentSensorUrl)) {
            currentEnvText.setText(String.format("【通用测试】 %s", currenBaseUrl));
        } else if (STABLE_BASE_URL.equals(currenBaseUrl) && STABLE_SENSOR_URL.equals(currentSensorUrl)) {
            currentEnvText.setText(String.format("【稳定版】 %s", currenBaseUrl));
        } else if (BAK_BASE_URL.equals(currenBaseUrl) && BAK_SENSOR_URL.equals(currentSensorUrl)) {
            currentEnvText.setText(String.format("【分支备用】 %s", currenBaseUrl));
        } else if (PRE_PRODUCTION_BASE_URL.equals(currenBaseUrl) && PRE_PRODUCTION_SENSOR_URL.equals(currentSensorUrl)) {
            currentEnvText.setText(String.format("【预生产】 %s", currenBaseUrl));
        } else if (PRODUCTION_BASE_URL.equals(currenBaseUrl) && PRODUCTION_SENSOR_URL.equals(currentSensorUrl)) {
            currentEnvText.setText(String.format("【生产】 %s", currenBaseUrl));
        } else if (PRODUCTION2_BASE_URL.equals(currenBaseUrl) && PRODUCTION_SENSOR_URL.equals(currentSensorUrl)) {
            currentEnvText.setText(String.format("【生产】 %s", currenBaseUrl));
        } else if (OPEN_BETA_BASE_URL.equals(currenBaseUrl) && OPEN_BETA_SENSOR_URL.equals(currentSensorUrl)) {
            currentEnvText.setText(String.format("【公测】 %s", currenBaseUrl));
        } else if (DEVELOP_BASE_URL.equals(currenBaseUrl) && DEVELOP_SENSOR_URL.equals(currentSensorUrl)) {
            currentEnvText.setText(String.format("【开发】 %s", currenBaseUrl));
        } else {
            currentEnvText.setText(String.format("【自定义】 %s", currenBaseUrl));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_stable:
                saveEnvironment(STABLE_BASE_URL, STABLE_SENSOR_URL, STABLE_AD_URL);
                showCurrentEnvironment();
                break;
            case R.id.btn_bak:
                saveEnvironment(BAK_BASE_URL, BAK_SENSOR_URL, BAK_AD_URL);
                showCurrentEnvironment();
                break;
            case R.id.btn_test:
                saveEnvironment(TEST_BASE_URL, TEST_SENSOR_URL, TEST_AD_URL);
                showCurrentEnvironment();
                break;
            case R.id.btn_pre_production:
                saveEnvironment(PRE_PRODUCTION_BASE_URL, PRE_PRODUCTION_SENSOR_URL, PRE_PRODUCTION_AD_URL);
                showCurrentEnvironment();
                break;
            case R.id.btn_production:
                saveEnvironment(PRODUCTION_BASE_URL, PRODUCTION_SENSOR_URL, PRODUCTION_AD_URL);
                showCurrentEnvironment();
                break;
            // Both production hosts display as 生产, because only their base URLs differ.
            case R.id.btn_production2:
                saveEnvironment(PRODUCTION2_BASE_URL, PRODUCTION_SENSOR_URL, PRODUCTION_AD_URL);
                showCurrentEnvironment();
                break;
            case R.id.btn_ok:
                // Finishing triggers onDestroy, which restarts the app.
                finish();
                break;
            case R.id.btn_h5debug:
                // The flag is persisted on each click, independently of the URL keys.
                h5Debug = !h5Debug;
                if (h5Debug) {
                    h5DebugLabel.setVisibility(View.VISIBLE);
                } else {
                    h5DebugLabel.setVisibility(View.GONE);
                }
                editor.putBoolean(H5_DEBUG_KEY, h5Debug);
                editor.commit();
                break;
            case R.id.btn_open_beta:
                saveEnvironment(OPEN_BETA_BASE_URL, OPEN_BETA_SENSOR_URL, OPEN_BETA_AD_URL);
                showCurrentEnvironment();
                break;
            case R.id.btn_develop:
                saveEnvironment(DEVELOP_BASE_URL, DEVELOP_SENSOR_URL, DEVELOP_AD_URL);
                showCurrentEnvironment();
                break;
            case R.id.btn_sure:
                // Trimmed input. Blank input saves nothing and leaves the label unchanged.
                String url = urlEditText.getText().toString().trim();
                if (!TextUtil.isBlank(url)) {
                    // A custom base URL is always paired with the test sensor and ad URLs.
                    saveEnvironment(url, TEST_SENSOR_URL, TEST_AD_URL);
                    showCurrentEnvironment();

                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The relaunch runs on every destruction of this screen, whether or not a setting changed.
        restartApp();
    }

    private void restartApp() {
        // The toast is shown before the activities close, using this activity as its context.
        Toast.makeText(this, "执行重启", Toast.LENGTH_LONG).show();
        ActivityUtils.finishAllActivities();
        // This Handler is created on the main thread, so run() executes on the main looper 700 ms
        // after ActivityUtils.finishAllActivities() returns.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils.relaunchApp(true);
            }
        }, 700);

    }

}
