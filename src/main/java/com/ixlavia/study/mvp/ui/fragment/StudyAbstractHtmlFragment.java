/*
 * Builds a full HTML page around question text and loads it into a CustomWebView with a JavaScript
 * bridge. Each #...# mark in the text becomes a tappable anchor, styled from the status a subclass
 * returns for it. initWebView configures the view, binds JsInterface as "jsInterface" and calls
 * parseHtmlTemplate. That method wraps parseContentHtml's output with styles and any script from
 * getContentJs. A tap on an anchor runs jsInterface.call, which passes the mark's text to the
 * subclass's inputOnClick.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.commonsdk.core.BaseFragment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class StudyAbstractHtmlFragment extends BaseFragment {

    /**
     * 点击事件处理
     */
    protected abstract void inputOnClick(String index);

    /**
     * 按钮类型处理
     */
    protected abstract BtnStatusBean btnTypeProcess(String index);

    /**
     * JS
     */
    protected String getContentJs() {
        // Appended inside body after the content div, so a subclass can return a script block that
        // runs against the rendered buttons.
        return "";
    }

    /**
     * webview初始化
     */
    protected void initWebView(CustomWebView web, String html) {
        // Does nothing when the view is null or the content is empty, leaving the view's previous
        // page in place.
        if (web != null && !TextUtils.isEmpty(html)) {
            web.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes every long press, so the WebView's own long-press
                    // handling such as text selection never starts.
                    return true;
                }
            });
            web.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            web.getSettings().setJavaScriptEnabled(true);
            web.getSettings().setDomStorageEnabled(true);
            web.getSettings().setAllowFileAccess(true);
            web.getSettings().setUseWideViewPort(true);
            web.getSettings().setLoadWithOverviewMode(true);
            web.getSettings().setDefaultTextEncodingName("UTF-8");
            // Pages loaded from file URLs may not read other file URLs or other origins.
            web.getSettings().setAllowFileAccessFromFileURLs(false);
            web.getSettings().setAllowUniversalAccessFromFileURLs(false);
            // 绑定js
            web.addJavascriptInterface(new JsInterface(), "jsInterface");
            // 解析内容
            String htmlStr = parseHtmlTemplate(html);
            // The page is given as a string with an empty base URL, so it is not fetched from the
            // network.
            web.loadDataWithBaseURL("", htmlStr, "text/html", "utf-8", "");
        }
    }

    /**
     * 页面内容
     */
    protected String parseHtmlTemplate(String html) {
        StringBuilder sb = new StringBuilder();
        sb.append("<!DOCTYPE html>");
        sb.append("<html lang=\"zh-cn\">");
        sb.append("<head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"/>");
        sb.append("<style type=\"text/css\">");
        sb.append("body{background-color:#ffffff}");
        sb.append(".container{line-height:25px;padding:10px; color:#555555; font-size: 18px;}");
        sb.append("a{text-decoration:none;font-size: 18px; display: inline-block; min-width:50px; padding:0 5px 0 5px; text-align:center; vertical-align:middle; margin: 0 10px 0 10px;line-height:20px;border-radius:5px;}");
        sb.append(".btn{background-color: #007ecb; color: #ffffff; border: 1px solid #007ecb;}");
        sb.append(".btn_deepblue{background-color: #007ecb; color: #ffffff; border: 1px solid #007ecb;}");
        sb.append(".btn_blue{background-color: #ffffff; color: #007ecb; border: 1px solid #007ecb;}");
        sb.append(".btn_orange{background-color: #ffffff; color: #f26f41; border: 1px solid #f26f41;}");
        sb.append(".btn_green{background-color: #ffffff; color: #67bb6d; border: 1px solid #67bb6d;}");
        sb.append("input {border-style:none none solid none; width:auto; width:120px; margin:0;border-bottom-width:1px;border-bottom-color:#555555;font-size:18px; padding:0 5px; text-align:left;line-height:20px; color:#555555;}");
        sb.append("input:focus,input:active,input:hover {outline:none;border-bottom-color:#007ecb;}");
        sb.append("</style>");
        sb.append("</head>");
        sb.append("<body>");
        sb.append("<div class=\"container\">");
        sb.append(parseContentHtml(html));
        sb.append("</div>");
        sb.append(getContentJs());
        sb.append("</body></html>");
        return sb.toString();
    }

    /**
     * 替换html
     */
    protected String parseContentHtml(String html) {
        if (TextUtils.isEmpty(html)) return "";
        String result = html;
        // A mark is '#', one character of any kind, then non-';' characters up to the nearest '#'.
        // Excluding ';' keeps a numeric entity such as &#39; from opening a match. Example: "A #1#
        // B #2#" yields buttons "1" and "2".
        Pattern pattern = Pattern.compile("#(.[^;]*?)#");
        Matcher matcher = pattern.matcher(result);
        // Each pass replaces every occurrence of the matched mark, so a repeated mark such as #1#
        // twice becomes two identical buttons from one status lookup.
        while (matcher.find()) {
            String tmpStr = matcher.group();
            String index = tmpStr.replace("#", "");
            index = index.replace("#", "");
            // The default markup uses the plain btn class and the mark text as label; it stays for
            // a null status, an Unselected or null type.
            String btnCss = "<a href=\"javascript:jsInterface.call('" + index + "');\" class=\"btn\">" + index + "</a>";
            BtnStatusBean bean = btnTypeProcess(index);
            String text;
            if (bean != null) {
                text = bean.getText();
                // Blank or whitespace-only status text falls back to the mark text, so a text of "
                // " for mark 1 still shows "1".
                if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
                    text = index;
                }
                if (bean.getBtnType() == BtnType.Selected) {
                    btnCss = "<a href=\"javascript:jsInterface.call('" + index + "');\" class=\"btn_blue\">" + text + "</a>";
                } else if (bean.getBtnType() == BtnType.Right) {
                    btnCss = "<a href=\"javascript:jsInterface.call('" + index + "');\" class=\"btn_green\">" + text + "</a>";
                } else if (bean.getBtnType() == BtnType.Wrong) {
                    btnCss = "<a href=\"javascript:jsInterface.call('" + index + "');\" class=\"btn_orange\">" + text + "</a>";
                } else if (bean.getBtnType() == BtnType.Current) {
                    btnCss = "<a href=\"javascript:jsInterface.call('" + index + "');\" class=\"btn_deepblue\">" + text + "</a>";
                }
            }
            // Rebuilding the matcher is needed because result changed; the loop ends once no #...#
            // remains.
            result = result.replace(tmpStr, btnCss);
            // 替换后从头重新匹配
            matcher = pattern.matcher(result);
        }
        return result;
    }

    /**
     * parseContentHtml maps Selected to btn_blue, Right to btn_green, Wrong to btn_orange and
     * Current to btn_deepblue; Unselected keeps the default btn class.
     */
    protected enum BtnType {
        Current,//选中当前
        Unselected,//未选中，但是可选
        Selected,//已选中，但是还没提交
        Right,//已选中，已提交，答案正确
        Wrong,//已选中，已提交，答案错误
    }


    /**
     * Returned by btnTypeProcess for one mark: btnType picks the CSS class and text replaces the
     * mark's label when it is not blank.
     */
    public class BtnStatusBean {

        private BtnType btnType;

        private String index;

        private String text;

        public BtnType getBtnType() {
            return btnType;
        }

        public void setBtnType(BtnType btnType) {
            this.btnType = btnType;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Its call method is invoked from the page's anchors under the name "jsInterface". Per
     * Android's WebView rules it runs on a WebView thread, not the main thread, so inputOnClick
     * code that touches views must post to the UI thread.
     */
    protected class JsInterface {
        @JavascriptInterface
        public void call(String index) {
            inputOnClick(index);
        }
    }

}
