/*
 * Bottom dialog that lists a service's menus as a two-level tree under a title. The constructor
 * only stores the flat menu list, inflater and title. onCreateView inflates the layout and finds
 * the title, list and cancel row, and setUiBeforShow uses those views, so it must run after it. It
 * sets the title, styles the list and builds the groups. Each root menu becomes one
 * CoupleMicroServerMenus entry carrying its sub menus, matched by fid to the root's id, and the
 * groups go to CoupleMicroServerAdapter in list order.
 */
package com.ixlavia.couple.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.commonres.DividerLine;
import com.ixlavia.couple.R;
import com.ixlavia.couple.database.model.CoupleMicroServerMenu;
import com.ixlavia.couple.database.model.CoupleMicroServerMenus;
import com.ixlavia.couple.mvp.ui.adapter.CoupleMicroServerAdapter;
import com.flyco.dialog.widget.base.BottomBaseDialog;

import java.util.ArrayList;
import java.util.List;

public class CoupleMicroServerDialog extends BottomBaseDialog<CoupleMicroServerDialog> {

    private RelativeLayout rlCancel;
    private TextView tvMicroServerName;
    private RecyclerView recyclerView;
    /**
     * Flat list holding root and sub menus together; may be null or empty.
     */
    private List<CoupleMicroServerMenu> menus;
    private Context context;
    private String name;
    /**
     * Handed to the adapter's constructor for building its rows.
     */
    private LayoutInflater layoutInflater;

    public CoupleMicroServerDialog(Context context, List<CoupleMicroServerMenu> menus, LayoutInflater layoutInflater, String name) {
        super(context);
        this.context = context;
        this.menus = menus;
        this.layoutInflater = layoutInflater;
        this.name = name;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(context, R.layout.couple_dialog_micro_server, null);
        tvMicroServerName = (TextView) inflate.findViewById(R.id.tvMicroServerName);
        recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
        rlCancel = (RelativeLayout) inflate.findViewById(R.id.rlCancel);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

        tvMicroServerName.setText(name);

        // 设置分割线
        DividerLine dividerLine = new DividerLine(1);
        dividerLine.setSize(1);
        dividerLine.setColor(0xffdddddd);
        recyclerView.addItemDecoration(dividerLine);
        // 设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        CoupleMicroServerAdapter microServerAdapter = new CoupleMicroServerAdapter(layoutInflater);
        recyclerView.setAdapter(microServerAdapter);

        List<CoupleMicroServerMenus> microServerMenusList = new ArrayList<>();
        // With null or no menus the adapter gets no data, so the list shows no rows.
        if (menus != null && menus.size() != 0) {
            for (CoupleMicroServerMenu rootMenu : menus) {
                // Only root menus start a group; a non-root menu whose fid matches no root id is
                // never shown.
                if (rootMenu.isRootMenu()) {
                    CoupleMicroServerMenus microServerMenus = new CoupleMicroServerMenus();
                    microServerMenus.setMenu(rootMenu);
                    // The inner scan covers the whole list for each root that has sub menus, so
                    // sub menus keep their order in menus; roots without sub menus get no list
                    // set.
                    if (rootMenu.hasSubMenu()) {
                        List<CoupleMicroServerMenu> subMenus = new ArrayList<>();
                        for (CoupleMicroServerMenu subMenu : menus) {
                            // A null fid never matches, since equals returns false for null; a
                            // menu with the same fid as a root's id is listed under that root.
                            if (rootMenu.id.equals(subMenu.fid)) {
                                subMenus.add(subMenu);
                            }
                        }
                        microServerMenus.setMenus(subMenus);
                    }
                    microServerMenusList.add(microServerMenus);
                }
            }
            microServerAdapter.setNewData(microServerMenusList);
        }

        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel row only closes the dialog.
                dismiss();
            }
        });
    }
}
