/*
 * Feeds a RecyclerView with one mixed list in which each entry of items is a DocFile row, a loaded
 * NativeAd, or null for an ad slot still waiting for its ad. getItemViewType sorts entries into
 * the two view types, and onCreateViewHolder builds the matching holder. onBindViewHolder then
 * fills either a file card (thumbnail, favorite icon, selection overlay and click listeners) or an
 * ad card. Ad slots show a shimmer while null and are hidden entirely when App reports that ads
 * cannot be requested.
 */
package app.filebrowser

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalvifen.fileviewer.documentreader.App
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile
import com.alldocumentreader.office.reader.fileviewer.doc.R
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd

import n4.ItemFileDetailGridBinding
import n4.NativeAdsBinding
import app.storage.DocFileActionListener

import java.io.File

class FileListAdapter2(
    val onItemClick: (DocFile) -> Unit,
    val onSelectionChanged: (Boolean) -> Unit,
    val adManager: DocFileActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Entries must be DocFile, NativeAd or null; any other type is classed as LIST_ITEM and then
     * fails the DocFile cast in onBindViewHolder.
     */
    var items: ArrayList<Any?> = arrayListOf()

    /** Name the Java cell listeners use for [adManager], the file action listener. */
    @JvmField val actionListener = adManager

    companion object {
        const val LIST_ITEM = 0
        const val AD_VIEW_TYPE = 1
    }

    inner class FileViewHolder(tBinding: ItemFileDetailGridBinding) : RecyclerView.ViewHolder(tBinding.root) {
        val t: ItemFileDetailGridBinding = tBinding
    }

    inner class AdViewHolder(tBinding: NativeAdsBinding) : RecyclerView.ViewHolder(tBinding.root) {
        val t: NativeAdsBinding = tBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.native_ads_template_media, parent, false)
        val viewHolderBinding = NativeAdsBinding.bind(v)
        // The viewType comes from getItemViewType, so 0 builds a file card and any other value
        // builds an ad card from the ad layout bound above.
        if (viewType == LIST_ITEM) {
            return FileViewHolder(ItemFileDetailGridBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            return AdViewHolder(viewHolderBinding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == LIST_ITEM) {
            // The cast relies on getItemViewType having returned LIST_ITEM, which rules out null
            // and NativeAd entries.
            val item = items.get(position) as DocFile
            val t = (holder as FileViewHolder).t
            val file = File(item.file)
            // Glide loads the file's path as the thumbnail at 128 by 128 pixels and shows the
            // information icon while it loads.
            Glide.with(holder.itemView)
                .load(file.path)
                .placeholder(R.drawable.ic_file_more_option_information)
                .override(128, 128)
                .into(t.imgDoc)
            // Both branches here and below set a value because holders are recycled; setting only
            // one case would leave the previous item's icon or overlay on the card.
            if (item.isFavorite) {
                t.imgFavorite.setImageResource(R.drawable.ic_add_favorite_active)
            } else {
                t.imgFavorite.setImageResource(R.drawable.ic_screenshots_favorite_inactive)
            }
            if (item.isSelected) {
                t.layoutSelected.visibility = View.VISIBLE
            } else {
                t.layoutSelected.visibility = View.GONE
            }
            // Listeners are replaced on every bind so a recycled holder never acts on an earlier
            // item; each one captures this item and its position at bind time.
            t.btnFavorite.isEnabled = true
            t.btnFavorite.setOnClickListener(FileSelectClickListener(t, this, item, position))
            t.btnMore.setOnClickListener(FileViewClickListener(this, t, item, position))
            t.root.setOnClickListener(FolderClickListener(this,  item))
        } else {
            val t = (holder as AdViewHolder).t

            // When ads are not allowed, both the shimmer and the ad content are hidden and binding
            // stops, leaving the slot as an empty row.
            if (!App.getInstance().canRequestAds()) {
                t.layoutShimmer.visibility = View.GONE
                t.adsView.visibility = View.GONE
                return
            }

            // A non-null entry is a loaded ad to show; null keeps the shimmer visible as a loading
            // placeholder.
            if (items.get(position) != null) {
                t.layoutShimmer.visibility = View.GONE
                t.adsView.visibility = View.VISIBLE

                val mNativeAd = items.get(position) as NativeAd
                // The root of the ad layout is the NativeAdView, and each asset view is registered
                // with it before any text is filled in.
                val mNativeAdView = t.root
                mNativeAdView.mediaView = t.adMedia
                mNativeAdView.headlineView = t.adHeadline
                mNativeAdView.bodyView = t.adBody
                mNativeAdView.callToActionView = t.adCallToAction
                mNativeAdView.iconView = t.adAppIcon
                mNativeAdView.priceView = t.adPrice
                mNativeAdView.starRatingView = t.adStars
                mNativeAdView.storeView = t.adStore
                mNativeAdView.advertiserView = t.adAdvertiser
                t.adHeadline.text = mNativeAd.headline
                val mediaContent = mNativeAd.mediaContent
                if (mediaContent != null) t.adMedia.setMediaContent(mediaContent)

                // Missing text assets become INVISIBLE and keep their space, whereas a missing
                // icon below is set to GONE and collapses.
                if (mNativeAd.body == null) {
                    t.adBody.visibility = View.INVISIBLE
                } else {
                    t.adBody.visibility = View.VISIBLE
                    t.adBody.text = mNativeAd.body
                }

                if (mNativeAd.callToAction == null) {
                    t.adCallToAction.visibility = View.INVISIBLE
                } else {
                    t.adCallToAction.visibility = View.VISIBLE
                    t.adCallToAction.text = mNativeAd.callToAction
                }
                if (mNativeAd.icon == null) {
                    t.adAppIcon.visibility = View.GONE
                } else {
                    t.adAppIcon.setImageDrawable(mNativeAd.icon?.drawable)
                    t.adAppIcon.visibility = View.VISIBLE
                }
                if (mNativeAd.price == null) {
                    t.adPrice.visibility = View.INVISIBLE
                } else {
                    t.adPrice.text = mNativeAd.price
                }

                if (mNativeAd.store == null) {
                    t.adStore.visibility = View.INVISIBLE
                } else {
                    t.adStore.text = mNativeAd.store
                }

                if (mNativeAd.advertiser == null) {
                    t.adAdvertiser.visibility = View.INVISIBLE
                } else {
                    t.adAdvertiser.text = mNativeAd.advertiser
                }
                // The ad is handed to the view only after every asset view has been registered and
                // filled.
                mNativeAdView.setNativeAd(mNativeAd)
            } else {
                t.layoutShimmer.visibility = View.VISIBLE
                t.adsView.visibility = View.GONE
            }
        }
    }
    override fun getItemViewType(position: Int): Int {
        // Null counts as an ad slot, so a pending ad still gets an ad card showing the shimmer.
        return if (items.get(position) is NativeAd || items.get(position) == null) {
            AD_VIEW_TYPE
        } else {
            LIST_ITEM
        }
    }
    override fun getItemCount(): Int = items.size

    // Null entries are ad slots whose ad has not loaded yet; positions come back highest first.
    fun findAdPositions(): ArrayList<Int> {
        // Each match is inserted at index 0, so the upward scan yields descending order: nulls at
        // 2 and 7 give [7, 2]. Removing 7 first then leaves index 2 unchanged.
        val removedPositions: ArrayList<Int> = ArrayList()
        for ((index, value) in items.withIndex()) {
            if (value == null) {
                removedPositions.add(0, index)
            }
        }
        return removedPositions
    }
}
