/*
 * Wraps each server endpoint in a static method that fills a CoupleHttpRequestBody with the
 * endpoint's URL template, method, result class and arguments, then hands it to
 * CoupleHttpRequestLauncher. Methods that take a listener pass the parsed answer straight back.
 * The loaders instead attach anonymous CoupleSimpleHttpRequestListener subclasses that write
 * successful, non-empty answers into the group, friend, organization, micro-server and message
 * repositories. Every request is asynchronous, so each method returns before its answer arrives,
 * and nothing here waits for one. Single contacts are merged through saveFriends, which reads the
 * stored list, drops entries equal to incoming ones and saves the union.
 */
package com.ixlavia.couple.network.http;

import com.ixlavia.couple.database.CoupleFriendRepository;
import com.ixlavia.couple.database.CoupleGroupRepository;
import com.ixlavia.couple.database.CoupleMessageRepository;
import com.ixlavia.couple.database.CoupleMicroServerRepository;
import com.ixlavia.couple.database.CoupleOrganizationRepository;
import com.ixlavia.couple.database.model.CoupleFriend;
import com.ixlavia.couple.database.model.CoupleMessage;
import com.ixlavia.couple.database.model.CoupleOrganization;
import com.ixlavia.couple.mvp.model.bean.CoupleUser;
import com.ixlavia.couple.mvp.model.service.CoupleURLConstant;
import com.ixlavia.couple.mvp.ui.listener.CoupleHttpRequestListener;
import com.ixlavia.couple.network.result.CoupleBaseResult;
import com.ixlavia.couple.network.result.CoupleContactsResult;
import com.ixlavia.couple.network.result.CoupleFriendResult;
import com.ixlavia.couple.network.result.CoupleGroupResult;
import com.ixlavia.couple.network.result.CoupleLoginResult;
import com.ixlavia.couple.network.result.CoupleMessageListResult;
import com.ixlavia.couple.network.result.CoupleMicroServerListResult;
import com.ixlavia.couple.network.result.CoupleMicroServerResult;
import com.ixlavia.couple.network.result.CoupleMomentListResult;
import com.ixlavia.couple.network.result.CoupleSendMessageResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The IM server's HTTP calls (CoupleURLConstant), sent by CoupleHttpRequestLauncher. The loaders
 * store what they get in the local repositories.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class CoupleHttpServiceManager {

    private CoupleHttpServiceManager() {
    }

    // Shorthand used by every endpoint method to pair a URL, a method and a result class.
    private static CoupleHttpRequestBody body(String url, String method, Class<? extends CoupleBaseResult> resultClass) {
        return new CoupleHttpRequestBody(url, method, resultClass);
    }

    /**
     * Signs in with the platform's openId.
     */
    public static void login(String openId, CoupleHttpRequestListener listener) {
        CoupleHttpRequestBody requestBody = body(CoupleURLConstant.USER_LOGIN_URL, CoupleHttpRequestBody.POST, CoupleLoginResult.class);
        // Sent as a form field, since the method is POST; a null openId is left out of the form.
        requestBody.addParameter("openId", openId);
        CoupleHttpRequestLauncher.execute(requestBody, listener);
    }

    // Same endpoint and result class as the openId login, but with account and password form
    // fields; a null value is left out of the form.
    public static void login(String account, String password, CoupleHttpRequestListener listener) {
        CoupleHttpRequestBody requestBody = body(CoupleURLConstant.USER_LOGIN_URL, CoupleHttpRequestBody.POST, CoupleLoginResult.class);
        requestBody.addParameter("account", account);
        requestBody.addParameter("password", password);
        CoupleHttpRequestLauncher.execute(requestBody, listener);
    }

    public static void logout() {
        // Fire-and-forget: the answer, failures included, is ignored.
        CoupleHttpRequestLauncher.executeQuietly(body(CoupleURLConstant.USER_LOGOUT_URL, CoupleHttpRequestBody.GET, CoupleBaseResult.class));
    }

    /**
     * Loads the signed-in user's groups, then the contacts, the departments and the public
     * accounts.
     */
    public static void loadAllBaseData() {
        // The four requests here are enqueued one after another but run concurrently, so their
        // answers and repository writes can finish in any order.
        CoupleHttpRequestLauncher.execute(body(CoupleURLConstant.GET_BASE_DATA_URL, CoupleHttpRequestBody.GET, CoupleContactsResult.class),
                new CoupleSimpleHttpRequestListener<CoupleContactsResult>() {
                    @Override
                    public void onHttpRequestSucceed(CoupleContactsResult result, CoupleOriginalCall call) {
                        // A failed answer, or one without a group list, leaves the stored groups
                        // untouched.
                        if (result.isSuccess() && result.groupList != null) {
                            CoupleGroupRepository.saveAll(result.groupList);
                        }
                    }
                });
        loadUserDatabase();
        loadOrgDatabase();
        queryAllMicroServer(new CoupleSimpleHttpRequestListener<CoupleMicroServerListResult>() {
            @Override
            public void onHttpRequestSucceed(CoupleMicroServerListResult result, CoupleOriginalCall call) {
                // The list is saved only when isNotEmpty holds for the answer.
                if (result.isNotEmpty()) {
                    CoupleMicroServerRepository.saveAll(result.dataList);
                }
            }
        });
    }

    public static void loadUserDatabase() {
        // The whole contact list arrives as a CoupleFriendListResult and goes to saveAll as it is,
        // without the merge that saveFriends does.
        CoupleHttpRequestLauncher.execute(body(CoupleURLConstant.USER_DATABASE_FILE_URL, CoupleHttpRequestBody.GET, CoupleFriendListResult.class),
                new CoupleSimpleHttpRequestListener<CoupleFriendListResult>() {
                    @Override
                    public void onHttpRequestSucceed(CoupleFriendListResult result, CoupleOriginalCall call) {
                        if (result.isSuccess() && result.dataList != null) {
                            CoupleFriendRepository.saveAll(result.dataList);
                        }
                    }
                });
    }

    public static void getNewUserList() {
        // Reloads the full contact list; there is no separate request for new users.
        loadUserDatabase();
    }

    public static void loadOrgDatabase() {
        CoupleHttpRequestLauncher.execute(body(CoupleURLConstant.ORG_DATABASE_FILE_URL, CoupleHttpRequestBody.GET, CoupleOrganizationListResult.class),
                new CoupleSimpleHttpRequestListener<CoupleOrganizationListResult>() {
                    @Override
                    public void onHttpRequestSucceed(CoupleOrganizationListResult result, CoupleOriginalCall call) {
                        if (result.isSuccess() && result.dataList != null) {
                            CoupleOrganizationRepository.saveAll(result.dataList);
                        }
                    }
                });
    }

    /**
     * Loads one user and stores it as a contact.
     */
    public static void getUser(String account) {
        CoupleHttpRequestBody requestBody = body(CoupleURLConstant.USER_GET_URL, CoupleHttpRequestBody.GET, CoupleFriendResult.class);
        // Fills {account} in USER_GET_URL with the account as given.
        requestBody.addPathVariable("account", account);
        CoupleHttpRequestLauncher.execute(requestBody, new CoupleSimpleHttpRequestListener<CoupleFriendResult>() {
            @Override
            public void onHttpRequestSucceed(CoupleFriendResult result, CoupleOriginalCall call) {
                if (result.isSuccess() && result.data != null) {
                    // Goes through the merge, so the other stored contacts survive.
                    insertFriend(result.data);
                }
            }
        });
    }

    private static void insertFriend(CoupleFriend friend) {
        // Wrapping the friend in a one-element list lets the single contact reuse saveFriends.
        List<CoupleFriend> list = new ArrayList<>();
        list.add(friend);
        saveFriends(list);
    }

    /**
     * Adds the friends to the stored contacts, keeping the others.
     */
    private static void saveFriends(List<CoupleFriend> friends) {
        // Copied into a new list so that removeAll and addAll don't alter the list the repository
        // returned.
        List<CoupleFriend> all = new ArrayList<>(CoupleFriendRepository.queryLike(""));
        // removeAll relies on CoupleFriend.equals: stored entries equal to an incoming friend are
        // dropped and replaced by the new object. Without this step such entries would appear
        // twice in the saved list.
        all.removeAll(friends);
        all.addAll(friends);
        CoupleFriendRepository.saveAll(all);
    }

    /**
     * Stores the users as contacts.
     */
    public static void insertUserData2(List<CoupleUser> userList) {
        // A null list does nothing, while an empty list still runs saveFriends and rewrites the
        // stored contacts unchanged.
        if (userList == null) return;
        List<CoupleFriend> friends = new ArrayList<>();
        for (CoupleUser user : userList) {
            // Only the eight fields below are copied; every other CoupleFriend field keeps its
            // default.
            CoupleFriend friend = new CoupleFriend();
            friend.account = user.account;
            friend.name = user.name;
            friend.gender = user.gender;
            friend.motto = user.motto;
            friend.email = user.email;
            friend.telephone = user.telephone;
            friend.code = user.code;
            friend.version = user.version;
            friends.add(friend);
        }
        saveFriends(friends);
    }

    /**
     * Tells the server that the message arrived.
     */
    public static void receipt(CoupleMessage message) {
        CoupleHttpRequestBody requestBody = body(CoupleURLConstant.MESSAGE_RECEIVE_URL, CoupleHttpRequestBody.POST, CoupleBaseResult.class);
        // The id fills {id} in the URL, and nothing is sent in the body.
        requestBody.addPathVariable("id", message.id);
        CoupleHttpRequestLauncher.executeQuietly(requestBody);
    }

    /**
     * Posts a chat message whose attachment is uploaded; the answer gives its id and time.
     */
    public static void sendMessage(CoupleMessage message, CoupleHttpRequestListener listener) {
        CoupleHttpRequestBody requestBody = body(CoupleURLConstant.MESSAGE_SEND_URL, CoupleHttpRequestBody.POST, CoupleSendMessageResult.class);
        // addParameter skips fields that are null, so the server gets only the fields that are
        // set.
        requestBody.addParameter("sender", message.sender);
        requestBody.addParameter("receiver", message.receiver);
        requestBody.addParameter("action", message.action);
        requestBody.addParameter("format", message.format);
        requestBody.addParameter("title", message.title);
        requestBody.addParameter("content", message.content);
        requestBody.addParameter("extra", message.extra);
        CoupleHttpRequestLauncher.execute(requestBody, listener);
    }

    /**
     * Fetches the messages that came while offline and stores them.
     */
    public static void queryOfflineMessage() {
        CoupleHttpRequestLauncher.execute(body(CoupleURLConstant.MESSAGE_OFFLINELIST_URL, CoupleHttpRequestBody.GET, CoupleMessageListResult.class),
                new CoupleSimpleHttpRequestListener<CoupleMessageListResult>() {
                    @Override
                    public void onHttpRequestSucceed(CoupleMessageListResult result, CoupleOriginalCall call) {
                        if (result.isNotEmpty()) {
                            // Messages are stored one by one in the order the server listed them.
                            for (CoupleMessage message : result.dataList) {
                                // Each message is given state "0" before it is stored.
                                message.state = "0";
                                CoupleMessageRepository.add(message);
                            }
                        }
                    }
                });
    }

    public static void queryAllMicroServer(CoupleHttpRequestListener listener) {
        // The listener gets a CoupleMicroServerListResult; loadAllBaseData uses this call to fill
        // the micro-server repository.
        CoupleHttpRequestLauncher.execute(body(CoupleURLConstant.MICROSERVER_LIST_URL, CoupleHttpRequestBody.GET, CoupleMicroServerListResult.class), listener);
    }

    public static void searchMicroServer(String keyword, CoupleHttpRequestListener listener) {
        CoupleHttpRequestBody requestBody = body(CoupleURLConstant.MICROSERVER_SEARCH_URL, CoupleHttpRequestBody.GET, CoupleMicroServerResult.class);
        // The keyword is put into the URL without encoding.
        requestBody.addPathVariable("keyword", keyword);
        CoupleHttpRequestLauncher.execute(requestBody, listener);
    }

    public static void searchGroup(String keyword, CoupleHttpRequestListener listener) {
        CoupleHttpRequestBody requestBody = body(CoupleURLConstant.GROUP_SEARCH_URL, CoupleHttpRequestBody.GET, CoupleGroupResult.class);
        requestBody.addPathVariable("keyword", keyword);
        CoupleHttpRequestLauncher.execute(requestBody, listener);
    }

    public static void queryOtherMomentList(String account, int page, CoupleHttpRequestListener listener) {
        CoupleHttpRequestBody requestBody = body(CoupleURLConstant.MOMENT_OTHER_LIST_URL, CoupleHttpRequestBody.GET, CoupleMomentListResult.class);
        requestBody.addPathVariable("account", account);
        // The int page becomes its decimal text, e.g. 2 becomes "2".
        requestBody.addPathVariable("page", page);
        CoupleHttpRequestLauncher.execute(requestBody, listener);
    }

    /**
     * Invites the accounts (comma separated) into the group.
     */
    public static void addGroupMember(String accounts, long groupId, String inviter, CoupleHttpRequestListener listener) {
        CoupleHttpRequestBody requestBody = body(CoupleURLConstant.GROUP_MEMBER_INVITE_URL, CoupleHttpRequestBody.POST, CoupleBaseResult.class);
        // All accounts go as one comma-separated form field named "account", and groupId is sent
        // as its decimal text.
        requestBody.addParameter("account", accounts);
        requestBody.addParameter("groupId", groupId);
        requestBody.addParameter("inviter", inviter);
        CoupleHttpRequestLauncher.execute(requestBody, listener);
    }

    public static void removeGroupMember(long groupId, String account, CoupleHttpRequestListener listener) {
        // A DELETE with both values in the path; the launcher still attaches an empty form body.
        CoupleHttpRequestBody requestBody = body(CoupleURLConstant.GROUP_MEMBER_BATCH_URL, CoupleHttpRequestBody.DELETE, CoupleBaseResult.class);
        requestBody.addPathVariable("groupId", groupId);
        requestBody.addPathVariable("account", account);
        CoupleHttpRequestLauncher.execute(requestBody, listener);
    }

    public static void deleteComment(long id, String author, CoupleHttpRequestListener listener) {
        CoupleHttpRequestBody requestBody = body(CoupleURLConstant.COMMENT_DELETE_URL, CoupleHttpRequestBody.DELETE, CoupleBaseResult.class);
        // Both the comment id and the author go into the path of the DELETE, with no form fields.
        requestBody.addPathVariable("id", id);
        requestBody.addPathVariable("author", author);
        CoupleHttpRequestLauncher.execute(requestBody, listener);
    }

    /** the contacts answer of USER_DATABASE_FILE_URL */
    public static class CoupleFriendListResult extends CoupleBaseResult {
        /**
         * Filled by parsing the answer and may be null, which the loader checks before saving.
         */
        public List<CoupleFriend> dataList;
    }

    /** the departments answer of ORG_DATABASE_FILE_URL */
    public static class CoupleOrganizationListResult extends CoupleBaseResult {
        /**
         * May be null after parsing, which the loader checks before saving.
         */
        public List<CoupleOrganization> dataList;
    }
}
