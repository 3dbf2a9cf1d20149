/*
 * Static facade over the message table t_lvxin_message. Every public method goes through one
 * instance created at class load, and uses either the inherited DAO query builder or raw SQL
 * passed to innerExecuteSQL. Reads print the stack trace on SQLException and then return an empty
 * list, null or 0, so a caller cannot tell a failure from no rows. The count methods filter on
 * state "0", and the batchRead methods set state to "1". getRecentMessage builds the conversation
 * list by grouping sent and received rows per counterpart, then hands each row to the parser
 * factory to get its source.
 */
package com.ixlavia.couple.database;

import android.text.TextUtils;

import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.database.model.CoupleMessage;
import com.ixlavia.couple.message.builder.CoupleBaseBuilder;
import com.ixlavia.couple.message.parser.CoupleMessageParserFactory;
import com.ixlavia.couple.mvp.model.bean.CoupleChatItem;
import com.ixlavia.couple.mvp.model.bean.CoupleMessageSource;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 消息存储管理
 */
public class CoupleMessageRepository extends CoupleBaseRepository<CoupleMessage, Long> {

    /**
     * The singleton is built in the static initializer, so the constructor's update runs once per
     * process, the first time any method of this class is used.
     */
    private static final CoupleMessageRepository manager = new CoupleMessageRepository();

    /**
     * Moves every row with state "-2" to "-3" before any other call on the repository can run.
     */
    private CoupleMessageRepository() {
        final String sql = "update t_lvxin_message set state = ? where state = ? ";
        String[] params = {"-3", "-2"};
        innerExecuteSQL(sql, params);
    }

    /**
     * Action messages return early and are never stored; every other message is saved through the
     * inherited innerSave.
     */
    public static void add(CoupleMessage message) {
        if (message.isActionMessage()) return;
        manager.innerSave(message);
    }

    /**
     * Returns the newest row by timestamp that subject sent with an action in types, or null when
     * none matches or the query throws.
     */
    public static CoupleMessage queryReceivedLastMessage(String subject, Object[] types) {
        try {
            return manager.databaseDao.queryBuilder()
                    .orderBy("timestamp", false).where()
                    .eq("sender", subject)
                    .and()
                    .in("action", types)
                    .queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void deleteIncludedSystemMessageList(Object[] types) {
        // The types are joined unquoted into the IN list text, so {"1","3"} becomes in(1,3); only
        // the sender value "system" is bound as a parameter.
        String typeString = TextUtils.join(",", types);
        String sql = "delete from t_lvxin_message " +
                "  where sender = ? and " +
                " action " +
                " in(" + typeString + ") ";

        String[] params = {"system"};
        manager.innerExecuteSQL(sql, params);
    }

    /**
     * Lists every "system" row whose action is in types, newest first, or an empty list on error.
     */
    public static List<CoupleMessage> queryIncludedSystemMessageList(Object[] types) {
        try {
            return manager.databaseDao.queryBuilder()
                    .orderBy("timestamp", false).where()
                    .eq("sender", "system")
                    .and()
                    .in("action", types)
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Sets state on the single row with this id; the id is bound as its decimal text.
     */
    public static void updateStatus(long id, String state) {

        final String sql = "update t_lvxin_message set state = ? where id = ? ";
        String[] params = {state, String.valueOf(id)};
        manager.innerExecuteSQL(sql, params);

    }

    /**
     * Keeps the order from getRecentMessage, newest conversation first, and drops the messages
     * themselves.
     */
    public static List<CoupleMessageSource> getRecentContacts(Object[] types) {
        List<CoupleChatItem> chatItems = getRecentMessage(types);
        List<CoupleMessageSource> sources = new ArrayList<>();
        for (CoupleChatItem item : chatItems) {
            sources.add(item.source);
        }
        return sources;
    }


    /**
     * Returns one item per counterpart of the current account, over rows whose action is in types,
     * with the newest conversation first.
     */
    public static List<CoupleChatItem> getRecentMessage(Object[] types) {
        List<CoupleChatItem> chatItems = new ArrayList<>();
        String action = TextUtils.join(",", types);

        // Bound twice below: as sender in the first half of the union, and as receiver in the
        // second half.
        String account = CoupleGlobal.getCurrentAccount();
        //查询收发消息的数据源,虚拟出一张表,计算最近的一次消息记录
        String sql = "SELECT id,sender,receiver,action,format,title,content,extra,state,handle,timestamp " +
                "FROM ( SELECT receiver as source, * FROM t_lvxin_message WHERE sender = ? and " +
                "action in(" + action + ") " + "UNION " +
                "SELECT sender as source, * FROM t_lvxin_message WHERE receiver = ? and " +
                "action in(" + action + ")) " +
                "GROUP BY source ORDER BY max(timestamp) " +
                "DESC";
        // Stays null only if queryRaw throws, and that path returns the empty list before the
        // loop.
        GenericRawResults<String[]> rawResults = null;
        try {
            rawResults = manager.databaseDao.queryRaw(sql, account, account);

        } catch (SQLException e) {
            e.printStackTrace();
            return chatItems;
        }
        while (rawResults != null && rawResults.iterator().hasNext()) {
            String[] result = rawResults.iterator().next();
            //根据数据库查询字段顺序读取
            CoupleMessage message = new CoupleMessage();
            // The inner query's source column is left out of the outer SELECT, so index 0 is id.
            // The id and timestamp must be numeric text, or the parse throws.
            message.id = Long.valueOf(result[0]);
            message.sender = result[1];
            message.receiver = result[2];
            message.action = result[3];
            message.format = result[4];
            message.title = result[5];
            message.content = result[6];
            message.extra = result[7];
            message.state = result[8];
            message.handle = result[9];
            message.timestamp = Long.parseLong(result[10]);

            //根据类型解析消息源数据
            CoupleMessageSource source = CoupleMessageParserFactory.getFactory().parserMessageSource(message);
            // Rows the parser factory cannot turn into a source are skipped, so the list can hold
            // fewer items than there are grouped rows.
            if (source == null) continue;
            //添加到消息列表
            chatItems.add(new CoupleChatItem(source, message));
        }
        // Releases the raw result set; every path that gets past the query reaches this line, an
        // empty result included.
        CloseUtils.closeIOQuietly(rawResults);
        return chatItems;
    }

    /**
     * Counts rows with state "0" whose action is in types, across all senders; returns 0 on error.
     */
    public static long countNewMessage(Object[] types) {
        try {
            return manager.databaseDao.queryBuilder().where()
                    .eq("state", "0").and()
                    .in("action", types)
                    .countOf();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static long countNewBySender(String subject, String type) {
        // A null subject gives 0 without touching the database.
        if (subject == null) return 0;
        try {
            return manager.databaseDao.queryBuilder()
                    .where()
                    .eq("sender", subject)
                    .and()
                    .eq("state", "0")
                    .and()
                    .eq("action", type)
                    .countOf();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Same as countNewBySender, but matches either of two actions; Where.and with three clauses
     * joins all of them.
     */
    public static long countNewBySender2(String subject, String type1, String type2) {
        if (subject == null) return 0;
        try {
            Where<CoupleMessage, Long> where = manager.databaseDao.queryBuilder().where();
            // sender and state apply to both actions
            return where.and(
                    where.eq("sender", subject),
                    where.eq("state", "0"),
                    where.or(where.eq("action", type1), where.eq("action", type2)))
                    .countOf();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Counts rows from subject with state "0" and an action in types; returns 0 on error.
     */
    public static long countNewIncludedTypesBySender(String subject, Object[] types) {
        try {
            return manager.databaseDao.queryBuilder()
                    .where()
                    .eq("sender", subject)
                    .and()
                    .eq("state", "0")
                    .and()
                    .in("action", types)
                    .countOf();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * Sets the handle column, which is separate from state, on the row with msgId;
     * batchModifyAgree calls it with "1".
     */
    public static void updateHandleState(long msgId, String state) {

        final String sql = "update t_lvxin_message " +
                "set handle = ? where " +
                "  id = ?";
        String[] params = {state, String.valueOf(msgId)};
        manager.innerExecuteSQL(sql, params);

    }

    /**
     * Removes every row where the account, as decimal text, is the sender or the receiver.
     */
    public static void deleteBySenderOrReceiver(long account) {
        manager.innerExecuteSQL(
                "delete from t_lvxin_message where sender = ? or receiver =?",
                new String[]{String.valueOf(account), String.valueOf(account)});
    }

    public static void deleteBySenderOrReceiver(String account) {
        manager.innerExecuteSQL(
                "delete from t_lvxin_message where sender = ? or receiver =?",
                new String[]{account, account});
    }

    /**
     * Deletes rows where account is on either side and the action is in actions; the actions are
     * spliced unquoted into the IN list, while account is bound twice.
     */
    public static void deleteByActions(String account, String[] actions) {

        String action = TextUtils.join(",", actions);
        String sql = "delete from t_lvxin_message where (sender = ?  or receiver = ?) and action in(" + action + ")";
        manager.innerExecuteSQL(sql, new String[]{account, account});
    }

    public static void deleteByActionAndContent(String action, String content) {
        manager.innerExecuteSQL(
                "delete from t_lvxin_message where content  = ? and action =?",
                new String[]{content, action});
    }

    /**
     * The content parameter is matched against the extra column, not the content column.
     */
    public static void deleteByActionAndExtra(String action, String content) {
        manager.innerExecuteSQL(
                "delete from t_lvxin_message where extra  = ? and action =?",
                new String[]{content, action});
    }

    public static void deleteByAction(String action) {
        manager.innerExecuteSQL(
                "delete from t_lvxin_message where  action =?",
                new String[]{action});
    }

    public static CoupleMessage queryById(long id) {
        return manager.innerQueryById(id);
    }


    /**
     * Loads all rows with this action and reads each content as JSON into CoupleBaseBuilder. Where
     * its account equals sender, it sets handle "1", with a separate update for each match; sender
     * must be non-null because equals is called on it.
     */
    public static void batchModifyAgree(String sender, String action) {
        try {
            List<CoupleMessage> messages = manager.databaseDao.queryForEq("action", action);
            for (CoupleMessage message : messages) {
                CoupleBaseBuilder builder = GsonUtils.fromJson(message.content, CoupleBaseBuilder.class);
                if (sender.equals(builder.account)) {
                    updateHandleState(message.id, "1");
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same filter as countNewMessage, with the count narrowed to int.
     */
    public static int queryIncludedNewCount(Object[] types) {
        try {
            return (int) manager.databaseDao.queryBuilder()
                    .where()
                    .eq("state", "0").and()
                    .in("action", types)
                    .countOf();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Pages of 20, newest first, over rows where subject is the sender or the receiver: page 0
     * covers rows 0 to 19, and page 2 starts at offset 40. formatSQLString inlines subject as a
     * quoted literal rather than binding it.
     */
    public static List<CoupleMessage> queryMessage(String subject, Object[] types, int requestPageNumber) {
        try {
            return manager.databaseDao.queryBuilder()
                    .offset(requestPageNumber * 20L)
                    .limit(20L)
                    .orderBy("timestamp", false).where()
                    .raw(formatSQLString(
                            "(receiver=? or sender=? )", subject, subject))
                    .and()
                    .in("action", types)
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public static List<CoupleMessage> queryMessageByAction(String action) {
        try {
            return manager.databaseDao.queryBuilder().where().eq("action", action).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Returns up to count newest rows with action 501 or 502 and state "0"; the offset is fixed at
     * 0, so this is always the first page.
     */
    public static List<CoupleMessage> queryNewMoments(long count) {
        try {
            return manager.databaseDao.queryBuilder()
                    .offset(0L)
                    .limit(count)
                    .orderBy("timestamp", false).where()
                    .raw(formatSQLString("(action=?   or  action=?)", "501", "502"))
                    .and()
                    .eq("state", "0")
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * All rows with action 501 or 502, newest first, with no state filter.
     */
    public static List<CoupleMessage> queryMoments() {
        try {
            return manager.databaseDao.queryBuilder()
                    .orderBy("timestamp", false).where()
                    .raw(formatSQLString("(action=?   or  action=?)", "501", "502"))
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * The newest row with action 500, or null when there is none or the query throws.
     */
    public static CoupleMessage queryNewMomentMessage() {
        try {
            return manager.databaseDao.queryBuilder()
                    .orderBy("timestamp", false).where()
                    .eq("action", "500")
                    .queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sets state "1" on every row whose action is in actions, across all conversations; the
     * actions go unquoted into the IN list.
     */
    public static void batchReadMessage(String[] actions) {
        final String typeString = TextUtils.join(",", actions);
        final String sql = "update t_lvxin_message set state = ? where action in(" + typeString + ") ";
        String[] params = {"1"};
        manager.innerExecuteSQL(sql, params);
    }

    /**
     * Same update, limited to rows where account is the sender or the receiver; the params are, in
     * order, the state and then account for sender and for receiver.
     */
    public static void batchReadMessage(String account, String[] actions) {
        final String typeString = TextUtils.join(",", actions);
        final String sql = "update t_lvxin_message set state = ? " +
                "where (sender = ? or receiver = ?) and " +
                "action in(" + typeString + ") ";
        String[] params = {"1", account, account};
        manager.innerExecuteSQL(sql, params);
    }


    // Replaces each ? in order; strings are quoted with embedded quotes escaped
    private static String formatSQLString(String sqlString, Object... formatObjects) {
        StringBuilder buffer = new StringBuilder(sqlString);
        for (Object formatObject : formatObjects) {
            // Searches from the start each time because earlier marks are already replaced. For
            // example, ("(receiver=? or sender=? )", "a'b", "a'b") yields (receiver='a''b' or
            // sender='a''b' ). A value beyond the last mark gives index -1 and replace throws; a
            // null value throws at getClass.
            int index = buffer.indexOf("?");
            // Exact class check: only String values are quoted, so an Integer 501 is written as
            // 501.
            if (formatObject.getClass() == String.class) {
                buffer.replace(index, index + 1, "'" + formatObject.toString().replace("'", "''") + "'");
            } else {
                buffer.replace(index, index + 1, formatObject.toString());
            }
        }
        return buffer.toString();
    }


    /**
     * Overwrites the sender of one row with source.
     */
    public static void updateSender(long id, String source) {
        manager.innerExecuteSQL("update t_lvxin_message set sender = ? where id = ? ",
                new String[]{source, String.valueOf(id)});
    }

    public static void deleteById(long id) {
        manager.innerDeleteById(id);
    }

    /**
     * Sets state "1" on rows with action "0" sent by fuSn; other actions from the same sender keep
     * their state.
     */
    public static void batchReadFriendMessage(String fuSn) {
        String sql = "update t_lvxin_message set state = ? where action  = ? and sender = ? ";
        String[] params = new String[]{"1", "0", fuSn};
        manager.innerExecuteSQL(sql, params);
    }

    /**
     * Sets state "1" on rows with action "3" or "117" sent by gidSn.
     */
    public static void batchReadGroupMessage(String gidSn) {
        String sql = "update t_lvxin_message set state = ? where (action = ? or action = ?) and sender = ? ";
        String[] params = new String[]{"1", "3", "117", gidSn};
        manager.innerExecuteSQL(sql, params);
    }

    /**
     * Same as batchReadFriendMessage, but for action "600".
     */
    public static void batchReadWorkNoticeMessage(String fuSn) {
        String sql = "update t_lvxin_message set state = ? where action  = ? and sender = ? ";
        String[] params = new String[]{"1", "600", fuSn};
        manager.innerExecuteSQL(sql, params);
    }

    /**
     * Same again, for action "601".
     */
    public static void batchReadWorkNotice2Message(String fuSn) {
        String sql = "update t_lvxin_message set state = ? where action  = ? and sender = ? ";
        String[] params = new String[]{"1", "601", fuSn};
        manager.innerExecuteSQL(sql, params);
    }

    /**
     * start and request are a raw row offset and a row count, not a page number; the rows have
     * action "0" and subject on either side, newest first.
     */
    public static List<CoupleMessage> queryUserMessageSection(String subject, long start, long request) {
        try {
            return manager.databaseDao.queryBuilder()
                    .offset(start)
                    .limit(request)
                    .orderBy("timestamp", false)
                    .where()
                    .raw(formatSQLString("(receiver=? or sender=? )", subject, subject))
                    .and()
                    .eq("action", "0")
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Same window, over actions "1", "3" and "117".
     */
    public static List<CoupleMessage> queryGroupMessageSection(String subject, long start, long request) {
        try {
            return manager.databaseDao.queryBuilder()
                    .offset(start)
                    .limit(request)
                    .orderBy("timestamp", false)
                    .where()
                    .raw(formatSQLString("(receiver=? or sender=? )", subject, subject))
                    .and()
                    .in("action", "1", "3", "117")
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Same window, over action "600" only.
     */
    public static List<CoupleMessage> queryWorkNoticeSection(String subject, long start, long request) {
        try {
            return manager.databaseDao.queryBuilder()
                    .offset(start)
                    .limit(request)
                    .orderBy("timestamp", false)
                    .where()
                    .raw(formatSQLString("(receiver=? or sender=? )", subject, subject))
                    .and()
                    .in("action", "600")
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Unlike the other section queries, this one sorts by ascending timestamp, so offset 0 is the
     * oldest row with action "601".
     */
    public static List<CoupleMessage> queryWorkNotice2Section(String subject, long start, long request) {
        try {
            return manager.databaseDao.queryBuilder()
                    .offset(start)
                    .limit(request)
                    .orderBy("timestamp", true)
                    .where()
                    .raw(formatSQLString("(receiver=? or sender=? )", subject, subject))
                    .and()
                    .in("action", "601")
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Empties the whole message table through the inherited clearTable.
     */
    public static void clear() {
        manager.clearTable();
    }
}
