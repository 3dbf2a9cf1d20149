/*
 * Sends WebRTC call signalling to the server as HTTP requests, with one static method per
 * endpoint. Each builds a request body for its URL with CoupleBaseResult as the reply type and
 * adds the receiver. The offer, answer and ICE methods also add the Gson JSON of the WebRTC object
 * as content. Only callVideo and callVoice pass a listener to execute; the other eight send with
 * executeQuietly and report nothing back.
 */
package com.ixlavia.couple.network.http;

import com.blankj.utilcode.util.GsonUtils;
import com.ixlavia.couple.mvp.model.service.CoupleURLConstant;
import com.ixlavia.couple.mvp.ui.listener.CoupleHttpRequestListener;
import com.ixlavia.couple.network.result.CoupleBaseResult;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

public class CoupleWebrtcServiceManager {

    /**
     * Gson serializes the whole SessionDescription from its fields, and the result goes out as one
     * string under content, beside the receiver.
     */
    public static void postOffer(String receiver, SessionDescription sdp) {
        CoupleHttpRequestBody requestBody = new CoupleHttpRequestBody(CoupleURLConstant.WEBRTC_POST_OFFER, CoupleBaseResult.class);
        String content = GsonUtils.toJson(sdp);
        requestBody.addParameter("content", content);
        requestBody.addParameter("receiver", receiver);
        CoupleHttpRequestLauncher.executeQuietly(requestBody);
    }

    /**
     * Same shape as postOffer and differs only in the endpoint, so offer and answer go to separate
     * URLs.
     */
    public static void postAnswer(String receiver, SessionDescription sdp) {
        CoupleHttpRequestBody requestBody = new CoupleHttpRequestBody(CoupleURLConstant.WEBRTC_POST_ANSWER, CoupleBaseResult.class);
        String content = GsonUtils.toJson(sdp);
        requestBody.addParameter("content", content);
        requestBody.addParameter("receiver", receiver);
        CoupleHttpRequestLauncher.executeQuietly(requestBody);
    }

    /**
     * Unlike the quiet senders, this one passes the server's reply to the caller's listener, typed
     * as CoupleBaseResult.
     */
    public static void callVideo(String receiver, CoupleHttpRequestListener<CoupleBaseResult> listener) {
        CoupleHttpRequestBody requestBody = new CoupleHttpRequestBody(CoupleURLConstant.WEBRTC_VIDEO_CALL, CoupleBaseResult.class);
        requestBody.addParameter("receiver", receiver);
        CoupleHttpRequestLauncher.execute(requestBody, listener);
    }

    /**
     * Voice counterpart of callVideo; only the endpoint differs.
     */
    public static void callVoice(String receiver, CoupleHttpRequestListener<CoupleBaseResult> listener) {
        CoupleHttpRequestBody requestBody = new CoupleHttpRequestBody(CoupleURLConstant.WEBRTC_VOICE_CALL, CoupleBaseResult.class);
        requestBody.addParameter("receiver", receiver);
        CoupleHttpRequestLauncher.execute(requestBody, listener);
    }

    /**
     * Accept, reject, busy, hangup and cancel all send the receiver alone and differ only in
     * endpoint, and none delivers a reply to the caller.
     */
    public static void acceptCall(String receiver) {
        CoupleHttpRequestBody requestBody = new CoupleHttpRequestBody(CoupleURLConstant.WEBRTC_ACCEPT_CALL, CoupleBaseResult.class);
        requestBody.addParameter("receiver", receiver);
        CoupleHttpRequestLauncher.executeQuietly(requestBody);
    }

    public static void rejectCall(String receiver) {
        CoupleHttpRequestBody requestBody = new CoupleHttpRequestBody(CoupleURLConstant.WEBRTC_REJECT_CALL, CoupleBaseResult.class);
        requestBody.addParameter("receiver", receiver);
        CoupleHttpRequestLauncher.executeQuietly(requestBody);
    }

    public static void busyCall(String receiver) {
        CoupleHttpRequestBody requestBody = new CoupleHttpRequestBody(CoupleURLConstant.WEBRTC_BUSY_CALL, CoupleBaseResult.class);
        requestBody.addParameter("receiver", receiver);
        CoupleHttpRequestLauncher.executeQuietly(requestBody);
    }

    public static void hangupCall(String receiver) {
        CoupleHttpRequestBody requestBody = new CoupleHttpRequestBody(CoupleURLConstant.WEBRTC_HANGUP_CALL, CoupleBaseResult.class);
        requestBody.addParameter("receiver", receiver);
        CoupleHttpRequestLauncher.executeQuietly(requestBody);
    }

    public static void cancelCall(String receiver) {
        CoupleHttpRequestBody requestBody = new CoupleHttpRequestBody(CoupleURLConstant.WEBRTC_CANCEL_CALL, CoupleBaseResult.class);
        requestBody.addParameter("receiver", receiver);
        CoupleHttpRequestLauncher.executeQuietly(requestBody);
    }

    /**
     * Each ICE candidate goes out in its own request as Gson JSON under content, so many
     * candidates mean one request per candidate.
     */
    public static void syncIceCandidate(String receiver, IceCandidate candidate) {
        CoupleHttpRequestBody requestBody = new CoupleHttpRequestBody(CoupleURLConstant.WEBRTC_ICE_CANDIDATE, CoupleBaseResult.class);
        String content = GsonUtils.toJson(candidate);
        requestBody.addParameter("content", content);
        requestBody.addParameter("receiver", receiver);
        CoupleHttpRequestLauncher.executeQuietly(requestBody);
    }
}
