/*
 * Binds album photos as an image, a title, a like count and a heart icon that follows isThumbs;
 * the like area and the content text report their clicks to the host.
 */
package com.ixlavia.app.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.CategoryContentBean
import com.ixlavia.base.GlideApp

//相册的照片：图片、标题、点赞
class SchoolAlbumAdapter : BaseQuickAdapter<CategoryContentBean, BaseViewHolder>(R.layout.item_school_album) {

    init {
        // Registering these ids sends taps on them to the host's child-click listener instead of
        // the row's item click.
        addChildClickViewIds(R.id.llAlbumLike, R.id.tvAlbumContent)
    }

    override fun convert(holder: BaseViewHolder, item: CategoryContentBean) {
        GlideApp.with(context).load(item.url).fallback(R.mipmap.app_default_image).error(R.mipmap.app_default_image)
            .into(holder.getView<ImageView>(R.id.rivAlbum))
        holder.setText(R.id.tvAlbumTitle, item.title)
        // A null thumbsNum shows as "0".
        holder.setText(R.id.tvLikeNum, "${item.thumbsNum ?: 0}")
        // Only isThumbs == true selects the filled heart; false and null both show the normal one.
        holder.setImageResource(R.id.ivAlbumLike, if (item.isThumbs == true) R.mipmap.icon_heart_selected else R.mipmap.icon_heart_normal)
    }
}
