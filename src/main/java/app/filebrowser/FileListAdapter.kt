/*
 * Backs a RecyclerView list that mixes document rows and native ad rows in one `items` list. A
 * DocFile entry renders as a file row, a NativeAd entry as a filled ad row, and a null entry as an
 * ad row that shows a loading shimmer. setData rebuilds `items` from a document list, either whole
 * or filtered by file name, and reports whether the result is empty through isListEmpty.
 * `searchQuery`, stored by setData, is read again at bind time to colour the matching part of each
 * name. Selection is kept in each DocFile's isSelected flag, and row clicks are handed to separate
 * listener classes that receive this adapter, the position and the DocFile.
 */
package app.filebrowser

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.ads.AdListBuilder
import app.util.AppStorage
import n4.FileItemBinding
import n4.NativeAdBinding
import app.storage.DocFileActionListener
import app.util2.getColorCompat
import app.util2.removeDiacritics
import com.zalvifen.fileviewer.documentreader.App
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile
import com.alldocumentreader.office.reader.fileviewer.doc.R
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import java.io.File

/**
 * Only isListEmpty is called from this class; the other callbacks and the mode are passed on
 * through the JvmField aliases below.
 */
class FileListAdapter(
    val onFileAction: (docFile: DocFile, position: Int) -> Unit,
    val onPositionChanged: (position: Int) -> Unit,
    val isListEmpty: (empty: Boolean) -> Unit,
    val fileClick: DocFileActionListener,
    val viewMode: Int
) : Adapter<ViewHolder>() {
    /**
     * Holds exactly three kinds of entry, DocFile, NativeAd and null, because getItemViewType and
     * onBindViewHolder branch on those alone and cast anything else to DocFile.
     */
    @JvmField
    var items: ArrayList<Any?>
    /**
     * Read only in onBindViewHolder, so a change shows only after the rows are notified and
     * rebound.
     */
    @JvmField
    var selectMode: Boolean = false
    /**
     * Set raw by setData; each file-row bind replaces it with its diacritic-stripped lowercase
     * form.
     */
    var searchQuery: String

    /** Names the Java row listeners use for the constructor callbacks and the mode. */
    @JvmField val onItemClick = onFileAction
    @JvmField val onItemLongClick = onPositionChanged
    @JvmField val actionListener = fileClick
    @JvmField val screenType = viewMode

    /** Same as [setSelected]. */
    fun selectItem(position: Int, isSelect: Boolean, docFile: DocFile?) = setSelected(position, isSelect, docFile)

    /** Same as [countSelected]. */
    fun countSelected(): Int = countSelected


    /**
     * Walks the whole list on every read, counting only DocFile entries, so ads and null slots are
     * skipped; for example [selected doc, null, doc, ad, selected doc] gives 2.
     */
    val countSelected: Int
        get() {
            var count = 0
            for (o in items) if (o is DocFile && o.isSelected) count++
            return count
        }

    // null entries are ad slots that are still loading
    fun findAdPositions(): ArrayList<Int> {
        val indices = ArrayList<Int>()
        // Inserting at index 0 reverses the order, so null slots at 3 and 10 come back as [10, 3];
        // removing entries in that order leaves the smaller indices still pointing at the right
        // rows.
        for ((index, o) in items.withIndex()) if (o == null) indices.add(0, index)
        return indices
    }

    /**
     * An empty `content` takes the unfiltered path; any other text filters `docList` by name
     * first, and both paths call isListEmpty before replacing the rows.
     */
    fun setData(
        docList: ArrayList<DocFile>,
        content: String,
        listAds: ArrayList<NativeAd>,
        showAds: Boolean,
        adsInSearch: Boolean
    ) {
        // Stays empty when `docList` is empty, so the clear below leaves no rows at all.
        var dataList: ArrayList<*> = ArrayList<Any?>()
        searchQuery = content
        if (TextUtils.isEmpty(content)) {
            if (docList.isNotEmpty()) {
                // Passes `showAds` as given, whereas the search path always passes false for it;
                // what the flags do is decided inside AdListBuilder.
                dataList = AdListBuilder.build(docList, listAds, showAds, adsInSearch)
                isListEmpty(false)
            } else isListEmpty(true)
            items.clear()
            items.addAll(dataList)
            notifyDataSetChanged()
        } else {
            val filterList = ArrayList<DocFile>()
            for (docFile in docList) {
                // Both sides are stripped of diacritics and compared ignoring case, so the query
                // may match anywhere in the name, as "port" does in "Report.PDF".
                if (docFile.fileName.removeDiacritics()
                        .contains(content.removeDiacritics(), true)
                ) filterList.add(docFile)
            }
            // Built even when nothing matched, but its result is used only when `filterList` is
            // non-empty.
            val dataLists = AdListBuilder.build(filterList, listAds, false, adsInSearch)
            // When nothing matches, isListEmpty(true) is reported and the rows are cleared.
            if (filterList.size > 0) {
                isListEmpty(false)
                items.clear()
                items.addAll(dataLists)
                notifyDataSetChanged()
            } else {
                isListEmpty(true)
                items.clear()
                notifyDataSetChanged()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelected(position: Int, isSelect: Boolean, docFile: DocFile?) {
        // An index past the end throws and falls to the catch, which flags the given docFile
        // directly and rebinds every row; an in-range index that holds an ad or a null slot
        // changes nothing.
        try {
            if (items[position] is DocFile) {
                (items[position] as DocFile).isSelected = isSelect
                notifyItemChanged(position)
            }
        } catch (ignored: Exception) {
            if (docFile != null) {
                docFile.isSelected = isSelect
                notifyDataSetChanged()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectAll(isSelect: Boolean) {
        // Only DocFile entries carry a flag, so ad rows are left alone, and a single full notify
        // then redraws every row.
        for (o in items) {
            if (o is DocFile) o.isSelected = isSelect
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Type 1 means an ad row, either loaded or still loading; onCreateViewHolder relies on
        // file rows being exactly type 0.
        return if (items[position] is NativeAd || items[position] == null) {
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            val viewHolder = holder as FileViewHolder
            val fileViewHolder = holder.binding
            val docFile = items[position] as DocFile
            val entryFile = File(docFile.file)
            val spannableString = SpannableString(docFile.fileName)
            // Matching runs on lowercase copies, so case never blocks a highlight: the name
            // "MyReport.pdf" with the query "REP" matches at 2..4 and colours "Rep".
            val item = docFile.fileName.removeDiacritics().lowercase()
            val searchText = searchQuery.removeDiacritics().lowercase()
            // Storing the normalised form means later binds start from it rather than from the raw
            // text.
            searchQuery = searchText
            if (searchText != "") {
                // Any exception from matching or span setting is printed and skipped, so the name
                // is still shown without a highlight.
                try {
                    // the query is matched literally, as in the list filter
                    val mResultSets = Regex(Regex.escape(searchQuery)).findAll(item).iterator()
                    while (mResultSets.hasNext()) {
                        val mMatchResult = mResultSets.next()
                        // IntRange.last is inclusive while the span end is exclusive, hence the
                        // +1, which turns 2..4 into the span [2, 5).
                        spannableString.setSpan(
                            ForegroundColorSpan(
                                holder.itemView.context.getColorCompat(
                                    R.color.main_color
                                )
                            ), mMatchResult.range.first, mMatchResult.range.last + 1, 0
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            fileViewHolder.nameText.text = spannableString
            // type 6 files get a thumbnail of the file itself
            if (docFile.idType == 6) {
                // The image is decoded at 128×128 pixels and centre-cropped, with the placeholder
                // shown until loading ends.
                Glide.with(holder.itemView)
                    .load(entryFile.path)
                    .placeholder(R.drawable.ic_file_more_option_information)
                    .override(128, 128)
                    .centerCrop()
                    .into(fileViewHolder.icon)
                fileViewHolder.icon.cornerRadius = 0.0f
            } else docFile.iconSource?.let { fileViewHolder.icon.setImageResource(it) }
            // File.lastModified returns 0 when the file is missing or cannot be read, and that
            // value is formatted like any other.
            fileViewHolder.dateText.text = AppStorage.formatDate(entryFile.lastModified())
            if (docFile.isFavorite) {
                fileViewHolder.favoriteIcon.setImageResource(R.drawable.ic_add_favorite_active)
            } else
                fileViewHolder.favoriteIcon.setImageResource(R.drawable.ic_add_favorite_inactive)
            // The overlay and the activated state of btnSelect both follow isSelected, so each
            // rebind shows the current selection.
            if (docFile.isSelected)
                fileViewHolder.layoutSelected.visibility =
                    View.VISIBLE
            else fileViewHolder.layoutSelected.visibility = View.GONE
            fileViewHolder.btnSelect.isActivated = docFile.isSelected
            // In select mode only the select button is shown; otherwise favorite and more are
            // shown, so the two sets never appear together.
            if (selectMode) {
                fileViewHolder.btnSelect.visibility = View.VISIBLE
                fileViewHolder.btnFavorite.visibility = View.GONE
                fileViewHolder.btnMore.visibility = View.GONE
            } else {
                fileViewHolder.btnSelect.visibility = View.GONE
                fileViewHolder.btnFavorite.visibility = View.VISIBLE
                fileViewHolder.btnMore.visibility = View.VISIBLE
            }
            // Clearing the flag after starting the animation means it plays once, not on every
            // rebind of the same row.
            if (docFile.isNewFileAdded) {
                val anim: Animation = AnimationUtils.loadAnimation(
                    viewHolder.itemView.context,
                    R.anim.zoom_in_2
                )
                viewHolder.itemView.startAnimation(anim)
                docFile.isNewFileAdded = false
            }
            // Listeners are built again on each bind because holders are recycled; each one
            // captures the position and DocFile of this bind.
            fileViewHolder.btnFavorite.isEnabled = true
            fileViewHolder.btnFavorite.setOnClickListener(
                FileOptionsClickListener(
                    this,
                    fileViewHolder,
                    docFile,
                    position
                )
            )
            fileViewHolder.btnMore.setOnClickListener(
                FileItemClickListener(
                    this,
                    position,
                    docFile,
                    fileViewHolder
                )
            )
            fileViewHolder.root.setOnClickListener(
                FileClickListener(
                    this,
                    position,
                    docFile
                )
            )
            fileViewHolder.root.setOnLongClickListener(
                FileLongClickListener(
                    this,
                    position
                )
            )
        } else {
            // Ad rows are cast to AdViewHolder, matching the holder that onCreateViewHolder made
            // for type 1.
            val adViewHolder = holder as AdViewHolder
            val binding = adViewHolder.binding
            // When ads may not be requested, both the shimmer and the ad view are hidden, and the
            // method returns before any ad asset is touched.
            if (!App.getInstance().canRequestAds()) {
                binding.layoutShimmer.visibility = View.GONE
                binding.adsView.visibility = View.GONE
                return
            }
            if (items[position] != null) {
                binding.layoutShimmer.visibility = View.GONE
                binding.adsView.visibility = View.VISIBLE
                val nativeApp = items[position] as NativeAd
                val nativeAdView = binding.adsView

                // Set other ad assets.
                nativeAdView.headlineView = binding.adHeadline
                nativeAdView.bodyView = binding.adBody
                nativeAdView.callToActionView = binding.adCallToAction
                nativeAdView.iconView = binding.adAppIcon
                nativeAdView.priceView = binding.adPrice
                nativeAdView.starRatingView = binding.adStars
                nativeAdView.storeView = binding.adStore
                nativeAdView.advertiserView = binding.adAdvertiser

                binding.adHeadline.text = nativeApp.headline

                // A missing icon is removed from the layout with GONE, while the other missing
                // assets use INVISIBLE and keep their space.
                if (nativeApp.icon == null) {
                    binding.adAppIcon.visibility = View.GONE
                } else {
                    binding.adAppIcon.setImageDrawable(nativeApp.icon?.drawable)
                    binding.adAppIcon.visibility = View.VISIBLE
                }
                if (nativeApp.body == null) {
                    binding.adBody.visibility = View.INVISIBLE
                } else {
                    binding.adBody.visibility = View.VISIBLE
                    binding.adBody.text = nativeApp.body
                }
                if (nativeApp.callToAction == null) {
                    binding.adCallToAction.visibility = View.INVISIBLE
                } else {
                    binding.adCallToAction.visibility = View.VISIBLE
                    binding.adCallToAction.text = nativeApp.callToAction
                }
                if (nativeApp.price == null) {
                    binding.adPrice.visibility = View.INVISIBLE
                } else {
                    binding.adPrice.text = nativeApp.price
                }
                if (nativeApp.store == null) {
                    binding.adStore.visibility = View.INVISIBLE
                } else {
                    binding.adStore.text = nativeApp.store
                }
                if (nativeApp.starRating == null) {
                    binding.adStars.visibility = View.INVISIBLE
                } else {
                    // The rating is a Double that was checked for null just above, and it is
                    // converted for the RatingBar.
                    binding.adStars.rating = nativeApp.starRating!!.toFloat()
                    binding.adStars.visibility = View.VISIBLE
                }
                if (nativeApp.advertiser == null) {
                    binding.adAdvertiser.visibility = View.INVISIBLE
                } else {
                    binding.adAdvertiser.text = nativeApp.advertiser
                }
                // A loaded ad always shows the body layout and hides the app layout.
                binding.layoutApp.visibility = View.GONE
                binding.layoutBody.visibility = View.VISIBLE
                nativeAdView.setNativeAd(nativeApp)
            } else {
                // A null slot keeps the shimmer visible until a later update puts a NativeAd at
                // this position.
                binding.layoutShimmer.visibility = View.VISIBLE
                binding.adsView.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // View type 0 inflates a file row; every other value inflates an ad row.
        return if (viewType == 0) {
            val itemBinding = FileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FileViewHolder(itemBinding)
        } else {
            AdViewHolder(
                NativeAdBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    class FileViewHolder(val binding: FileItemBinding) : ViewHolder(binding.root)

    class AdViewHolder(val binding: NativeAdBinding) : ViewHolder(binding.root)

    /**
     * `items` and `searchQuery` have no initializer, so they are first assigned here; `selectMode`
     * is set again to the same false.
     */
    init {
        selectMode = false
        items = ArrayList()
        searchQuery = ""
    }
}
