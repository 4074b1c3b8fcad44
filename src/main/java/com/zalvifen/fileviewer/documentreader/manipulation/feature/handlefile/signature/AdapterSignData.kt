/*
 * Keeps its own copy of the list passed to set and shows each file's decoded image in a row. Click
 * handlers read the row's current position when clicked, not the position at bind time. They
 * therefore stay correct after earlier rows are deleted, and clicks with NO_POSITION are ignored.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alldocumentreader.office.reader.fileviewer.doc.R
import java.io.File

/**
 * The stored signatures in the signing popup. A tap picks one ([onPick] with its file and position);
 * the delete button removes the file and the row, then [onChanged] lets the popup resize.
 */
class AdapterSignData(
    private val onPick: (File, Int) -> Unit,
    private val onChanged: () -> Unit
) : RecyclerView.Adapter<AdapterSignData.SignViewHolder>() {
    private val items = ArrayList<File>()

    class SignViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.ivSign)
        val delete: ImageView = view.findViewById(R.id.ivDeleteSign)
    }

    fun set(list: List<File>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignViewHolder =
        SignViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_signature, parent, false))

    override fun onBindViewHolder(holder: SignViewHolder, position: Int) {
        val file = items[position]
        // A file that cannot be decoded gives null, which leaves the image empty.
        holder.image.setImageBitmap(BitmapFactory.decodeFile(file.absolutePath))
        holder.itemView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) onPick(items[pos], pos)
        }
        holder.delete.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                // The row is removed whether or not deleting the file succeeds; later rows shift
                // down one position.
                items[pos].delete()
                items.removeAt(pos)
                notifyItemRemoved(pos)
                onChanged()
            }
        }
    }
}
