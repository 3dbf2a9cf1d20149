package com.ixlavia.couple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.commonservice.couple.service.CoupleInfoService;
import com.ixlavia.couple.database.CoupleFriendRepository;
import com.ixlavia.couple.mvp.model.service.CoupleURLConstant;
import com.ixlavia.learnservice.LearnTestSupport;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * The couple tests' sign-in through the service that the platform's screens call.
 */
public abstract class CoupleTestSupport extends LearnTestSupport {

    /** Signs in as u1 through the service, which loads u2 (李四) as a contact. */
    protected CoupleInfoService signIn() throws Exception {
        // the couple's URLs are made at the program's start, from the setting; the test sandbox keeps them from earlier tests
        CoupleURLConstant.initialize();
        // every field of the user is given: the test platform's AccountManager takes no null user data
        answer("/api/user/login", "{\"code\":\"200\",\"token\":\"tok-1\",\"data\":{\"account\":\"u1\",\"name\":\"王五\","
                + "\"gender\":\"1\",\"motto\":\"\",\"email\":\"\",\"telephone\":\"\",\"code\":\"d1\",\"version\":\"1\"}}");
        answer("/api/base/user/db2/", "{\"code\":\"200\",\"dataList\":[{\"account\":\"u2\",\"name\":\"李四\"}]}");
        CoupleInfoService service = ARouter.getInstance().navigation(CoupleInfoService.class);

        service.login("open-1");
        waitFor(() -> "u1".equals(service.getImAccount()) && CoupleFriendRepository.count() == 1);

        RecordedRequest login = takeAnswered();
        assertEquals("/api/user/login", login.getPath());
        assertTrue(login.getBody().readUtf8().contains("openId=open-1"));
        assertEquals("u1", service.getImAccount());
        assertEquals("tok-1", service.getImToken());
        return service;
    }

    /** The next request to this path; answered requests to other paths are passed by. */
    protected RecordedRequest takePath(String path) throws InterruptedException {
        RecordedRequest request = takeAnswered();
        while (request != null && !path.equals(request.getPath())) {
            request = takeAnswered();
        }
        return request;
    }
}
