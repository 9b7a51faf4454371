package com.zenmerel.housingfund.facilitatepeople;

import com.zenmerel.housingfund.BaseActivity;

/**
 * 短信服务
 */
public class SmsServiceActivity extends BaseActivity {
}
