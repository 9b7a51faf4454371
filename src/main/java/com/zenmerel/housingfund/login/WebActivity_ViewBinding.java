/*
 * Binds WebActivity's six view fields to their layout ids and clears them again. The constructor
 * looks up each id in the source view and keeps the activity so that unbind can null the same
 * fields.
 */
package com.zenmerel.housingfund.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmerel.housingfund.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
    protected T target;

    @UiThread
    public WebActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is missing or the view has another
        // type.
        target.newsIv = Utils.findRequiredViewAsType(source, R.id.news_iv, "field 'newsIv'", ImageView.class);
        target.downloadTv = Utils.findRequiredViewAsType(source, R.id.download_tv, "field 'downloadTv'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
        target.newsTitleTv = Utils.findRequiredViewAsType(source, R.id.news_title_tv, "field 'newsTitleTv'", TextView.class);
        target.newsTimeTv = Utils.findRequiredViewAsType(source, R.id.news_time_tv, "field 'newsTimeTv'", TextView.class);
        target.htmlTv = Utils.findRequiredViewAsType(source, R.id.html_tv, "field 'htmlTv'", HtmlTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.newsIv = null;
        target.downloadTv = null;
        target.webView = null;
        target.newsTitleTv = null;
        target.newsTimeTv = null;
        target.htmlTv = null;

        this.target = null;
    }
}
