/*
 * Shows a contact list in a RecyclerView as a fixed header of shortcut bars, then letter-section
 * markers and friend rows, then a footer with the friend count. notifyDataSetChanged rebuilds
 * contentList, a flat list mixing Character section markers and CoupleFriend entries, and every
 * adapter position between header and footer maps to contentList[position - 1]. Star-marked
 * friends are duplicated under a separate star section. Clicks on header bars and friend rows go
 * to one onClick, which uses each view's tag to decide which activity to open.
 */
package com.ixlavia.couple.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.couple.R;
import com.ixlavia.couple.database.CoupleStarMarkRepository;
import com.ixlavia.couple.database.model.CoupleFriend;
import com.ixlavia.couple.mvp.ui.activity.CoupleFriendChatActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleGroupListActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleMicroServerListActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleOrganizationActivity;
import com.ixlavia.couple.mvp.ui.activity.CoupleTagListActivity;
import com.ixlavia.couple.mvp.ui.adapter.viewholder.CoupleContactsHeaderHolder;
import com.ixlavia.couple.mvp.ui.adapter.viewholder.CoupleContactsViewHolder;
import com.ixlavia.couple.mvp.ui.adapter.viewholder.CoupleTextViewHolder;
import com.ixlavia.couple.utils.CoupleCharacterParser;
import com.ixlavia.couple.utils.CoupleFileURLBuilder;
import com.ixlavia.couple.utils.CoupleNameAscComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CoupleContactsListViewAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private final static int TYPE_HEADER = 0;
    private final static int TYPE_CHAR = 1;
    private final static int TYPE_CONTACTS = 2;
    private final static int TYPE_FOOTER = 3;
    private final List<Object> contentList = new ArrayList<>();
    /**
     * Friend count shown in the footer; it is taken before star-marked copies are added, so those
     * copies are not counted.
     */
    private int contactsSize;
    /**
     * Accounts of star-marked friends, reloaded on each refresh and checked in buildContentList.
     */
    private final List<String> mStarMarkList = new ArrayList<>();


    /**
     * to update to list view data
     */
    @SuppressLint("NotifyDataSetChanged")
    public void notifyDataSetChanged(List<CoupleFriend> items) {

        // The size is read before buildContentList appends star copies to the same list, so
        // duplicates are excluded from the count.
        contactsSize = items.size();

        contentList.clear();

        //写入星标用户
        mStarMarkList.clear();
        // Must be filled before buildContentList, which uses it to decide which friends get a star
        // copy.
        mStarMarkList.addAll(CoupleStarMarkRepository.queryAccountList());

        buildContentList(items);


        super.notifyDataSetChanged();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == TYPE_HEADER) {

            return new CoupleContactsHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.couple_item_list_contact_header, parent, false));

        } else if (viewType == TYPE_FOOTER) {

            return new CoupleTextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.couple_item_list_contact_footer, parent, false));

        } else if (viewType == TYPE_CHAR) {

            return new CoupleTextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.couple_item_list_contact_char, parent, false));

        } else if (viewType == TYPE_CONTACTS) {

            return new CoupleContactsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.couple_item_list_contact_friend, parent, false));

        }

        // Only the four TYPE_ constants from getItemViewType reach this method.
        return null;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        if (holder instanceof CoupleContactsHeaderHolder) {

            // Each bar is tagged with its own resource id, so onClick can tell the bars apart by
            // tag.
            CoupleContactsHeaderHolder headerHolde = ((CoupleContactsHeaderHolder) holder);
            headerHolde.accountBar.setOnClickListener(this);
            headerHolde.accountBar.setTag(R.id.accountBar);

            headerHolde.groupBar.setOnClickListener(this);
            headerHolde.groupBar.setTag(R.id.groupBar);

            headerHolde.orgBar.setOnClickListener(this);
            headerHolde.orgBar.setTag(R.id.orgBar);

            headerHolde.tagBar.setOnClickListener(this);
            headerHolde.tagBar.setTag(R.id.tagBar);

            return;
        }

        // The footer and section rows both use CoupleTextViewHolder, so the footer is identified
        // by being the last position and must be checked before the section-marker case.
        if (holder instanceof CoupleTextViewHolder && position == (getItemCount() - 1)) {

            CoupleTextViewHolder textViewHolder = ((CoupleTextViewHolder) holder);
            String txt = textViewHolder.textView.getContext().getString(R.string.couple_label_contacts_frend_count, contactsSize);
            textViewHolder.textView.setText(txt);

            return;

        }

        if (holder instanceof CoupleContactsViewHolder) {

            // The header takes position 0, so contentList is read one index lower.
            CoupleFriend friend = (CoupleFriend) contentList.get(position - 1);

            CoupleContactsViewHolder myHolder = ((CoupleContactsViewHolder) holder);
            myHolder.icon.load(CoupleFileURLBuilder.getUserIconUrl(friend.account), R.drawable.couple_icon_def_head);
            myHolder.name.setText(friend.name);

            //tag定义
            myHolder.itemView.setTag(friend);
            myHolder.itemView.setOnClickListener(this);

            return;
        }

        if (holder instanceof CoupleTextViewHolder) {

            if (contentList.get(position - 1) instanceof Character) {
                ((CoupleTextViewHolder) holder).textView.setText(contentList.get(position - 1).toString());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }

        // Example: three friends in two sections give five contentList entries and seven items, so
        // position 6 is the footer and positions 1 to 5 come from contentList.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }

        if (contentList.get(position - 1) instanceof CoupleFriend) {
            return TYPE_CONTACTS;
        } else {
            return TYPE_CHAR;
        }
    }


    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return contentList.size() + 2;
    }

    /**
     * 检索指定字母在适配器集合中的index
     */
    public int getPositionForSection(char targetChar) {
        // The char is boxed to a Character to match the stored markers. The result is an index
        // into contentList, one less than the adapter position because of the header, and is -1
        // when no section for that letter exists.
        return contentList.indexOf(targetChar);
    }


    //根据用户数据，生成列表集合
    private void buildContentList(List<CoupleFriend> items) {


        List<CoupleFriend> starMarkFriendList = new ArrayList<>();

        for (CoupleFriend friend : items) {

            // Sets each friend's section letter from the first pinyin character of its name,
            // before any star copy is cloned.
            friend.firstPinyin = CoupleCharacterParser.getFirstPinYinChar(friend.name);


            if (mStarMarkList.contains(friend.account)) {
                CoupleFriend markFirend = friend.clone();
                // The clone is put in its own star section while the original stays under its
                // letter, so a star-marked friend appears twice.
                markFirend.firstPinyin = String.valueOf('\u2606');
                starMarkFriendList.add(markFirend);
            }


        }

        // Adds the star copies to the caller's list itself, which is then sorted in place.
        items.addAll(starMarkFriendList);

        Collections.sort(items, new CoupleNameAscComparator());


        for (CoupleFriend friend : items) {

            Character c = friend.firstPinyin.charAt(0);
            // A marker is added only the first time its letter is seen. This relies on the sort
            // having grouped friends with the same letter together, so each marker lands before
            // its group.
            if (!contentList.contains(c)) {
                contentList.add(c);
            }

            contentList.add(friend);
        }

    }

    @Override
    public void onClick(View view) {

        //账户列表
        if (view.getTag().equals(R.id.accountBar)) {
            view.getContext().startActivity(new Intent(view.getContext(), CoupleMicroServerListActivity.class));
        }

        //群组
        if (view.getTag().equals(R.id.groupBar)) {
            view.getContext().startActivity(new Intent(view.getContext(), CoupleGroupListActivity.class));
        }

        //机构集合
        if (view.getTag().equals(R.id.orgBar)) {
            view.getContext().startActivity(new Intent(view.getContext(), CoupleOrganizationActivity.class));
        }

        //标签列表
        if (view.getTag().equals(R.id.tagBar)) {
            view.getContext().startActivity(new Intent(view.getContext(), CoupleTagListActivity.class));
        }

        //通讯录中的联系人
        if (view.getTag() instanceof CoupleFriend) {

            CoupleFriend friend = (CoupleFriend) view.getTag();
            Intent chatIntent = new Intent(view.getContext(), CoupleFriendChatActivity.class);
            // The chat screen receives the friend's account and name under these extra keys.
            chatIntent.putExtra("SOURCE_ID", friend.account);
            chatIntent.putExtra("SOURCE_NAME", friend.name);
            view.getContext().startActivity(chatIntent);

        }
    }

    //刷新logo
    public void notifyLogoChanged(CoupleFriend friend){
        // Only the first matching entry is found, by CoupleFriend's own equals. One is added to
        // its index to skip the header.
        int index = contentList.indexOf(friend);
        if (index >= 0) {
            notifyItemChanged(index + 1);
        }
    }
}
