/*
 * Lets the user pick images from one directory and then share them or copy them into a new named
 * folder. initConfig reads the directory path and folder name from the arguments and loads the
 * files in numeric name order into imageList. It passes them to an ImageAdapter that reports opens
 * through ImageOpenListener and selection changes through SelectionChangedHandler.
 * updateSelectionState keeps the Save, Share and Select-all controls in step with the selection.
 * initListener wires those controls, and onDestroy deletes the source directory. adapter, dirFile
 * and nameFile are assigned only in initConfig.
 */
package app.browser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvifen.fileviewer.documentreader.manipulation.model.Image;
import com.alldocumentreader.office.reader.fileviewer.doc.R;

import ads.AppUtils;
import ads.FragmentUtils;

import app.adapter.ImageAdapter;
import app.docs.ui.BaseListAdapter;

import app.util2.ViewExtensionsKt;

import app.detaildoc.NavigationClickListener;

import notifier.FileEvents;

import storage.StorageHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import databinding.MultiImageBinding;

public final class MultiImageFragment extends HiltBaseFragment {
    public static final int STATE_NONE = 0;
    /**
     * Assigned in initConfig; SelectionChangedHandler reads this field directly from the same
     * package.
     */
    public ImageAdapter adapter;
    /**
     * Directory named by the "bundle_image_file" argument; its files are the images offered, and
     * onDestroy deletes it.
     */
    public File dirFile;
    /**
     * Only appended to, in initConfig; nothing in this class clears it.
     */
    public final ArrayList<Image> imageList = new ArrayList<>();
    /**
     * Name for the folder that Save creates, from the "bundle_name_file" argument.
     */
    public String nameFile;

    /**
     * Looks up each required child by ID in a fixed order, and i always holds the ID being looked
     * up. When a lookup returns null, the exception therefore names that view: a missing tvHint
     * gives a message ending in the tvHint resource name.
     */
    @Override
    public MultiImageBinding bindingView() {
        // Inflated without a parent; the root must be a ConstraintLayout, or the cast when the
        // binding is built throws ClassCastException.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_multi_image, null, false);
        int i = R.id.btn_back;
        FrameLayout frameLayout = (FrameLayout) AppUtils.findViewByIdRecursive(inflate, R.id.btn_back);
        if (frameLayout != null) {
            i = R.id.btnSelectFile;
            LinearLayout linearLayout = (LinearLayout) AppUtils.findViewByIdRecursive(inflate, R.id.btnSelectFile);
            if (linearLayout != null) {
                i = R.id.layout_title;
                LinearLayout linearLayout2 = (LinearLayout) AppUtils.findViewByIdRecursive(inflate, R.id.layout_title);
                if (linearLayout2 != null) {
                    i = R.id.rcvFeature;
                    RecyclerView recyclerView = (RecyclerView) AppUtils.findViewByIdRecursive(inflate, R.id.rcvFeature);
                    if (recyclerView != null) {
                        i = R.id.tvHint;
                        TextView textView = (TextView) AppUtils.findViewByIdRecursive(inflate, R.id.tvHint);
                        if (textView != null) {
                            i = R.id.tvSave;
                            TextView textView2 = (TextView) AppUtils.findViewByIdRecursive(inflate, R.id.tvSave);
                            if (textView2 != null) {
                                i = R.id.tvSelectAll;
                                TextView textView3 = (TextView) AppUtils.findViewByIdRecursive(inflate, R.id.tvSelectAll);
                                if (textView3 != null) {
                                    i = R.id.tvShare;
                                    TextView textView4 = (TextView) AppUtils.findViewByIdRecursive(inflate, R.id.tvShare);
                                    if (textView4 != null) {
                                        i = R.id.tvTitleScreen;
                                        TextView textView5 = (TextView) AppUtils.findViewByIdRecursive(inflate, R.id.tvTitleScreen);
                                        if (textView5 != null) {
                                            return new MultiImageBinding((ConstraintLayout) inflate, frameLayout, linearLayout, linearLayout2, recyclerView, textView, textView2, textView3, textView4, textView5);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Recomputes the controls from the adapter. Save and Share are disabled and set to 30% opacity
     * when nothing is selected. The Select-all label and the adapter's isSelecting flag follow
     * whether every item is selected. Example: with three images and two selected, Save and Share
     * are enabled, z ends false and the label is select_all. An empty list leaves z true, so the
     * label is un_select_all.
     */
    public final void updateSelectionState() {
        ImageAdapter adapter2 = this.adapter;
        boolean z = true;
        if (adapter2 != null) {
            if (adapter2.getSelectedImages().size() == 0) {
                ((MultiImageBinding) getBinding()).tvSave.setEnabled(false);
                ((MultiImageBinding) getBinding()).tvShare.setEnabled(false);
                ((MultiImageBinding) getBinding()).tvSave.setAlpha(0.3f);
                ((MultiImageBinding) getBinding()).tvShare.setAlpha(0.3f);
            } else {
                ((MultiImageBinding) getBinding()).tvSave.setEnabled(true);
                ((MultiImageBinding) getBinding()).tvShare.setEnabled(true);
                ((MultiImageBinding) getBinding()).tvSave.setAlpha(1.0f);
                ((MultiImageBinding) getBinding()).tvShare.setAlpha(1.0f);
            }
            ImageAdapter imageAdapter2 = this.adapter;
            if (imageAdapter2 != null) {
                List<Image> list = imageAdapter2.getDataList();
                // True only when every image is selected (or there are none)
                if (!(list instanceof Collection) || !list.isEmpty()) {
                    // A List is always a Collection, so the guard is only an emptiness check; the
                    // loop stops at the first unselected image.
                    Iterator<Image> it = list.iterator();
                    while (it.hasNext()) {
                        if (!it.next().isSelect()) {
                            z = false;
                            break;
                        }
                    }
                }
                // Stored on the adapter as its all-selected flag.
                imageAdapter2.isSelecting = z;
                if (z) {
                    ((MultiImageBinding) getBinding()).tvSelectAll.setText(getString(R.string.un_select_all));
                } else {
                    ((MultiImageBinding) getBinding()).tvSelectAll.setText(getString(R.string.select_all));
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            // Reached only if this runs before initConfig has created the adapter.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * The only place that assigns adapter, dirFile and nameFile, so the click handlers and
     * onDestroy depend on it having run.
     */
    @Override // app.docs.ui.BaseFragment
    public void initConfig(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        String string = arguments != null ? arguments.getString("bundle_image_file") : null;
        // A missing argument makes checkNotNull throw NullPointerException before the title or any
        // list is set up.
        kotlin.jvm.internal.Intrinsics.checkNotNull(string);
        this.dirFile = new File(string);
        Bundle arguments2 = getArguments();
        String string2 = arguments2 != null ? arguments2.getString("bundle_name_file") : null;
        kotlin.jvm.internal.Intrinsics.checkNotNull(string2);
        this.nameFile = string2;
        ((MultiImageBinding) getBinding()).tvTitleScreen.setText(getString(R.string.select_file));
        // Night mode uses the dark title colour
        if ((getResources().getConfiguration().uiMode & 48) == 32) {
            LinearLayout linearLayout = ((MultiImageBinding) getBinding()).layoutTitle;
            FragmentActivity requireActivity = requireActivity();
            // Night mode uses the dark title colour.
            linearLayout.setBackgroundColor(androidx.core.content.ContextCompat.getColor(requireActivity, R.color.main_color_dark));
        } else {
            LinearLayout linearLayout2 = ((MultiImageBinding) getBinding()).layoutTitle;
            FragmentActivity requireActivity2 = requireActivity();
            // Day mode uses the blue title colour.
            linearLayout2.setBackgroundColor(androidx.core.content.ContextCompat.getColor(requireActivity2, R.color.blue_m));
        }
        MultiImageFragment multiImageFragment = this;
        ImageOpenListener imageOpenListener = new ImageOpenListener(multiImageFragment);
        // The adapter exists before the files are listed, so an empty or unreadable directory
        // still gives an empty, working list.
        this.adapter = new ImageAdapter(imageOpenListener);
        File file = this.dirFile;
        if (file != null) {
            // listFiles returns null when dirFile is not a directory or cannot be read; the loop
            // is then skipped and imageList stays as it was.
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                // FileNumberComparator puts "2.png" before "10.png". One file whose name without
                // extension is not an integer makes the sort throw NumberFormatException, and
                // initConfig fails.
                Iterator iterator = kotlin.collections.ArraysKt.sortedWith(listFiles, new FileNumberComparator<>()).iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int nextIndex = index + 1;
                    // index goes negative only if the count wraps past Integer.MAX_VALUE, and that
                    // is the only way into the overflow branch.
                    if (index >= 0) {
                        File file2 = (File) item;
                        ArrayList<Image> arrayList = this.imageList;
                        String path = file2.getPath();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(path, "file.path");
                        // Each Image gets its zero-based position in sorted order plus its path;
                        // "2.png" and "10.png" become positions 0 and 1.
                        arrayList.add(new Image(index, path, null, false, 12));
                        index = nextIndex;
                    } else {
                        StorageHelper.throwIndexOverflow();
                        throw null;
                    }
                }
            }
            BaseListAdapter baseAdapter = this.adapter;
            if (baseAdapter != null) {
                // The items go into the adapter before it is attached to the RecyclerView.
                baseAdapter.set(this.imageList);
                RecyclerView recyclerView = ((MultiImageBinding) getBinding()).rcvFeature;
                ImageAdapter imageAdapter = this.adapter;
                if (imageAdapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                recyclerView.setAdapter(imageAdapter);
                // Sets the controls for the newly loaded list before any selection listener
                // exists.
                updateSelectionState();
                BaseListAdapter imageAdapter2 = this.adapter;
                if (imageAdapter2 != null) {
                    // From here on, every selection change goes through SelectionChangedHandler,
                    // which calls updateSelectionState again.
                    imageAdapter2.setOnItemSelectListener(new SelectionChangedHandler(multiImageFragment));
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dirFile");
            throw null;
        }
    }

    /**
     * Wires four controls. Back closes this fragment. Share and Save act on the adapter's current
     * selection and show a no_file_selected toast when it is empty. Select-all is handled by a
     * NavigationClickListener.
     */
    @Override // app.docs.ui.BaseFragment
    public void initListener() {
        final class BackAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            public BackAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                AppUtils.closeFragment(MultiImageFragment.this);
                return kotlin.Unit.INSTANCE;
            }
        }
        // backListener comes from BaseFragment; BackAction removes this fragment through
        // AppUtils.closeFragment.
        backListener(((MultiImageBinding) getBinding()).btnBack, new BackAction());
        TextView textView = ((MultiImageBinding) getBinding()).tvShare;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "binding.tvShare");
        final class ShareAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            public ShareAction() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
                ImageAdapter imageAdapter = MultiImageFragment.this.adapter;
                if (imageAdapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                if (imageAdapter.getSelectedImages().size() > 0) {
                    Context context = MultiImageFragment.this.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    ImageAdapter imageAdapter2 = MultiImageFragment.this.adapter;
                    if (imageAdapter2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    ArrayList<Image> selectedImages = imageAdapter2.getSelectedImages();
                    try {
                        // Collects a content URI for each selected image. A file outside the
                        // provider's configured paths makes getUriForFile throw
                        // IllegalArgumentException; the catch below handles it, and nothing is
                        // shared.
                        ArrayList uris = new ArrayList<>();
                        for (Image image : selectedImages) {
                            File file = new File(image.getUrl());
                            Uri uri = FileProvider.getUriForFile(context,
                                    "com.alldocumentreader.office.reader.fileviewer.doc.provider", file);
                            if (uri != null) {
                                uris.add(uri);
                            }
                        }
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND_MULTIPLE");
                        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
                        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(((Uri) uris.get(0))
                                .toString());
                        String mimeTypeFromExtension = MimeTypeMap.getSingleton()
                                .getMimeTypeFromExtension(fileExtensionFromUrl);
                        if (mimeTypeFromExtension == null || intent.setType(mimeTypeFromExtension) == null) {
                            intent.setType("*/*");
                        }
                        // "share_via" is passed as the literal chooser title.
                        context.startActivity(Intent.createChooser(intent, "share_via"));
                        uris.clear();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    FragmentUtils.showToast(MultiImageFragment.this, R.string.no_file_selected);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setDebounceClickListener(textView, 0L, new ShareAction(), 1);
        TextView textView2 = ((MultiImageBinding) getBinding()).tvSave;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvSave");
        final class SaveAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            public SaveAction() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
                ImageAdapter imageAdapter = MultiImageFragment.this.adapter;
                if (imageAdapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // Save needs at least one selected image; otherwise only the toast is shown.
                if (imageAdapter.getSelectedImages().size() > 0) {
                    ImageAdapter imageAdapter2 = MultiImageFragment.this.adapter;
                    if (imageAdapter2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    ArrayList<Image> selectedImages = imageAdapter2.getSelectedImages();
                    String nameFile = MultiImageFragment.this.nameFile;
                    if (nameFile == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("nameFile");
                        throw null;
                    }
                    StorageHelper storageHelper = StorageHelper.INSTANCE;
                    // The destination folder, named from nameFile, is created through
                    // StorageHelper under its root folder.
                    File folder = StorageHelper.createFolder(storageHelper, storageHelper.getRootFolder(), nameFile, null, 0, 12);
                    for (Image image : selectedImages) {
                        // Each selected image's file is copied to "<id>.png" in that folder. Equal
                        // IDs would give the same target name.
                        String fileName = image.getId() + ".png";
                        File target = new File(folder, fileName);
                        // With overwrite set to false, an existing target throws
                        // FileAlreadyExistsException. This lambda does not catch it, so the
                        // remaining images are not copied and no result screen opens. Copies use
                        // an 8 KiB buffer.
                        kotlin.io.FilesKt.copyTo(new File(image.getUrl()), target, false, 8 * 1024);
                    }
                    MultiImageFragment fragment = MultiImageFragment.this;
                    String path = folder.getPath();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(path, "folder.path");
                    // ResultImageFragment is added while this fragment is still attached, and only
                    // then is this fragment closed. The change notice goes out after every copy
                    // has finished.
                    AppUtils.addFragment(fragment, ResultImageFragment.newInstance(path, folder.getName()), 0, false, false, 14);
                    AppUtils.closeFragment(MultiImageFragment.this);
                    FileEvents.INSTANCE.notifyFilesChanged();
                } else {
                    FragmentUtils.showToast(MultiImageFragment.this, R.string.no_file_selected);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setDebounceClickListener(textView2, 0L, new SaveAction(), 1);
        ((MultiImageBinding) getBinding()).tvSelectAll.setOnClickListener(new NavigationClickListener(this, 3));
    }

    /**
     * File.delete removes a directory only when it is empty. super.onDestroy runs only when
     * dirFile was assigned; otherwise the exception below is thrown first.
     */
    @Override
    public void onDestroy() {
        File file = this.dirFile;
        if (file != null) {
            file.delete();
            super.onDestroy();
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dirFile");
        throw null;
    }
}
