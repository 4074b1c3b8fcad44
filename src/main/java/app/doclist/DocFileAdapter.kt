/*
 * Shows one scrolling list that mixes document rows, section labels and native ad slots, all held
 * in the single `items` list. Each entry is a DocFile (a file or a label), a loaded NativeAd, or
 * null for an ad slot still waiting for its ad. getItemViewType sends NativeAd and null entries to
 * the ad layout, and onCreateViewHolder and onBindViewHolder build and fill the matching holder.
 * Row taps, the favorite button and the more button go to FileClickListener, FileSelectListener
 * and FileActionClickListener, and each of these receives the adapter itself. Selection state
 * lives in each DocFile's isSelected flag, which the setSelected overloads change before notifying
 * the row.
 */
package app.doclist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.storage.DocFileActionListener
import app.docmenu.DocFileActions
import app.docmenu.OnItemSelectedListener
import com.zalvifen.fileviewer.documentreader.App
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile
import com.alldocumentreader.office.reader.fileviewer.doc.R
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import n4.FileItemBinding
import n4.NativeAdBinding
import utils.formattedDate
import java.io.File

/**
 * Both constructor values are exposed as plain JVM fields, so Java code reads them directly,
 * without getters.
 */
class DocFileAdapter(
    @JvmField
    val onItemClick: (DocFile) -> Unit,
    @JvmField
    val listener: DocFileActionListener
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * For the Recent tab: a row tap arrives as a RecClickAction ItemClick; the "more" button, the
     * favorite star and the row menu's entries go to the tab's [menu] (DocumentMenuHandler), which
     * does each entry itself, so onRecentClick is not called.
     */
    constructor(onRecClick: (RecClickAction) -> Unit, onRecentClick: (RecentClickAction) -> Unit, menu: DocFileActionListener) : this(
        { docFile -> onRecClick(RecClickAction(RecClickAction.ItemClick, docFile, -1)) },
        menu
    )

    /**
     * For the Last-30-days tab: a row tap reports the tapped file as the selection and opens it
     * through the tab's actions (onItemRename is the "read" entry of the row menu).
     */
    constructor(onItemSelected: OnItemSelectedListener, actions: DocFileActions) : this(
        { docFile ->
            onItemSelected.onItemSelected(actions.positionOf(docFile), arrayListOf(docFile))
            actions.onItemRename(docFile)
        },
        actions
    )

    /** While true, row taps select rows instead of acting on them. */
    var isEditable = false

    /** Flips the selection mark of the given file's row. */
    fun setSelected(docFile: DocFile) {
        // indexOf matches by equals. A file that is not in items gives -1, and then nothing
        // changes.
        val position = items.indexOf(docFile)
        if (position >= 0) setSelected(position, !docFile.isSelected)
    }

    /** The positions of the ad slots, as getAdPositions. */
    val adPositions: ArrayList<Int>
        /**
         * The JvmName is required because the default getter name getAdPositions would clash on
         * the JVM with the function of that name below.
         */
        @JvmName("adPositionList") get() = getAdPositions()

    /**
     * Holds DocFile, NativeAd or null entries. Assigning a new list here does not notify the
     * RecyclerView, so the caller must do that.
     */
    var items = ArrayList<Any?>()

    // ad slot positions, last one first
    fun getAdPositions(): ArrayList<Int> {
        val positions = ArrayList<Int>()
        // Only null entries count, so slots that already hold a NativeAd are left out. Example:
        // [file, null, ad, null] gives [3, 1], and removing entries in that order keeps the
        // remaining indices valid.
        items.forEachIndexed { index, item ->
            if (item == null) positions.add(0, index)
        }
        return positions
    }

    fun setSelected(position: Int, selected: Boolean) {
        // Entries that are not DocFile, such as ad slots, are ignored. A position outside items
        // throws from ArrayList access.
        if (items[position] is DocFile) {
            (items[position] as DocFile).isSelected = selected
            // The rebind shows or hides layoutSelected according to the new flag.
            notifyItemChanged(position)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every entry that is not an ad slot gets type 0, and onBindViewHolder casts type 0
        // entries to DocFile.
        return if (items[position] is NativeAd || items[position] == null) 1 else 0
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        if (getItemViewType(position) == 0) {
            val item = items[position] as DocFile
            val binding = (holder as FileViewHolder).binding
            // The File is built for label rows too, although only file rows read it.
            val file =   File(item.filePath)

            // Label rows show only a heading from labelStringId; their detail views are not set
            // and a click left from a file row is cleared.
            if (item.isLabel) {
                binding.layoutDetail.visibility = View.GONE
                binding.layoutLabel.visibility = View.VISIBLE
                // When labelStringId is 0, timeModified is used as the string resource id instead.
                binding.labelText.text = holder.itemView.context.getString(if (item.labelStringId != 0) item.labelStringId else item.timeModified ?: 0)
                binding.root.setOnClickListener(null)
            } else {
                binding.layoutDetail.visibility = View.VISIBLE
                binding.layoutLabel.visibility = View.GONE

                binding.fileName.text = item.fileName

                when (item.idType) {
                    // type 6 shows a thumbnail of the file itself
                    6 -> {
                        Glide.with(holder.itemView)
                            .load(file.path)
                            .error(R.drawable.ic_file_more_option_information)
                            .override(128, 128)
                            .centerCrop()
                            .into(binding.fileIcon)
                        // Thumbnails are drawn with square corners.
                        binding.fileIcon.cornerRadius = 0F
                    }

                    else -> {
                        // Clearing cancels any thumbnail load still pending from the holder's
                        // earlier use, so it cannot overwrite this row's icon.
                        Glide.with(holder.itemView).clear(binding.fileIcon)
                        item.iconSource?.let { binding.fileIcon.setImageResource(it) }
                    }
                }

                // The flag is cleared after the animation starts, so later rebinds of the same row
                // do not replay it.
                if (item.isNewFileAdded) {
                    val zoomInAnimation =
                        AnimationUtils.loadAnimation(holder.itemView.context, R.anim.zoom_in_2)
                    holder.itemView.startAnimation(zoomInAnimation)
                    item.isNewFileAdded = false
                }


                // The date comes from the file on disk rather than from the DocFile. For a missing
                // file, File.lastModified returns 0.
                binding.fileDate.text = file.lastModified().formattedDate()

                // Both states are set on every bind because recycled views keep whatever the
                // previous row left.
                if (item.isFavorite) {
                    binding.favoriteIcon.setImageResource(R.drawable.ic_add_favorite_active)
                } else {
                    binding.favoriteIcon.setImageResource(R.drawable.ic_add_favorite_inactive)
                }

                if (item.isShowFavorite) {
                    binding.btnFavorite.visibility = View.VISIBLE
                } else {
                    binding.btnFavorite.visibility = View.GONE
                }

                if (item.isSelected) {
                    binding.layoutSelected.visibility = View.VISIBLE
                } else {
                    binding.layoutSelected.visibility = View.GONE
                }

                // The listeners capture the position current at bind time.
                binding.btnFavorite.setOnClickListener(
                    FileSelectListener(
                        this,
                        item,
                        position
                    )
                )
                binding.btnMore.setOnClickListener(
                    FileActionClickListener(
                        this,
                        binding,
                        item,
                        position
                    )
                )
                binding.root.setOnClickListener(
                    FileClickListener(this, item)
                )
            }
        } else {
            // The ad row has two states: a shimmer placeholder while its slot is null, and the
            // filled NativeAdView once a NativeAd is stored.
            val binding = (holder as AdViewHolder).binding

            // When ads may not be requested, both the placeholder and the ad are hidden, leaving
            // the row empty.
            if (!App.instance.canRequestAds()) {
                binding.layoutShimmer.visibility = View.GONE
                binding.adsView.visibility = View.GONE
                return
            }

            if (items[position] != null) {
                binding.layoutShimmer.visibility = View.GONE
                binding.adsView.visibility = View.VISIBLE
                val nativeAd = items[position] as NativeAd

                // Asset views must be registered on the NativeAdView before setNativeAd below, so
                // that the ad SDK tracks clicks and impressions on them.
                val nativeAdView = binding.adsView
                nativeAdView.headlineView = binding.adHeadline
                nativeAdView.bodyView = binding.adBody
                nativeAdView.callToActionView = binding.adCallToAction
                nativeAdView.iconView = binding.adAppIcon
                nativeAdView.priceView = binding.adPrice
                nativeAdView.starRatingView = binding.adStars
                nativeAdView.storeView = binding.adStore
                nativeAdView.advertiserView = binding.adAdvertiser

                binding.adHeadline.text = nativeAd.headline

                if (nativeAd.body == null) {
                    // INVISIBLE keeps the field's space, so the ad layout does not shift when an
                    // asset is missing.
                    binding.adBody.visibility = View.INVISIBLE
                } else {
                    binding.adBody.visibility = View.VISIBLE
                    binding.adBody.text = nativeAd.body
                }

                if (nativeAd.price == null) {
                    binding.adPrice.visibility = View.INVISIBLE
                } else {
                    binding.adPrice.text = nativeAd.price
                }

                if (nativeAd.store == null) {
                    binding.adStore.visibility = View.INVISIBLE
                } else {
                    binding.adStore.text = nativeAd.store
                }

                if (nativeAd.icon == null) {
                    // The icon uses GONE instead, so a missing icon frees its space.
                    binding.adAppIcon.visibility = View.GONE
                } else {
                    binding.adAppIcon.setImageDrawable(
                        nativeAd.icon?.drawable
                    )
                    binding.adAppIcon.visibility = View.VISIBLE
                }

                if (nativeAd.starRating == null) {
                    binding.adStars.visibility = View.INVISIBLE
                } else {
                    // RatingBar takes a Float, while starRating is a Double.
                    binding.adStars.rating = nativeAd.starRating!!.toFloat()
                    binding.adStars.visibility = View.VISIBLE
                }

                binding.layoutApp.visibility = View.GONE
                binding.layoutBody.visibility = View.VISIBLE

                if (nativeAd.callToAction == null) {
                    binding.adCallToAction.visibility = View.INVISIBLE
                } else {
                    binding.adCallToAction.visibility = View.VISIBLE
                    binding.adCallToAction.text =
                        nativeAd.callToAction
                }

                if (nativeAd.advertiser == null) {
                    binding.adAdvertiser.visibility = View.INVISIBLE
                } else {
                    binding.adAdvertiser.text = nativeAd.advertiser
                }

                // setNativeAd comes last, after every asset view has been filled.
                nativeAdView.setNativeAd(nativeAd)

            } else {
                // A null slot means the ad has not loaded yet, so the shimmer placeholder is
                // shown.
                binding.layoutShimmer.visibility = View.VISIBLE
                binding.adsView.visibility = View.GONE
            }
        }
    }

    /**
     * Type 0 inflates a file row and any other type inflates an ad row. Neither is attached to the
     * parent, because RecyclerView attaches the views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == 0) FileViewHolder(
            FileItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ) else AdViewHolder(
            NativeAdBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    class FileViewHolder(val binding: FileItemBinding) : ViewHolder(binding.root)
    class AdViewHolder(val binding: NativeAdBinding) : ViewHolder(binding.root)

}
