/*
 * Shows one kind of item (apps, documents, music, photos or videos), picked by the "type"
 * argument, lets the user select entries, and hands the selection to the send screen. onCreateView
 * finds the views, wires the listeners and starts SearchFiles. SearchFiles loads the list for that
 * type in the background, then setAdapter builds the matching adapter on the UI thread. Selections
 * live in the static filesToSends list, which the back, history and send buttons all read.
 * getRefference looks entries up in that list by file path. The select-all button flips
 * b_allSectionFlag and calls selectedAll on whichever adapter matches type.
 */
package renbezo.phoneclone.cloningdata.switcher.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import renbezo.phoneclone.cloningdata.switcher.R;
import renbezo.phoneclone.cloningdata.switcher.adapter.AppsSelectionAdapter;
import renbezo.phoneclone.cloningdata.switcher.adapter.DialogAdpater;
import renbezo.phoneclone.cloningdata.switcher.adapter.DocSelectionAdapter;
import renbezo.phoneclone.cloningdata.switcher.adapter.MusicSelectionAdapter;
import renbezo.phoneclone.cloningdata.switcher.adapter.PhotoSelectionAdapter;
import renbezo.phoneclone.cloningdata.switcher.adapter.VideoSelectionAdapter;
import renbezo.phoneclone.cloningdata.switcher.model.AppINFOModel;
import renbezo.phoneclone.cloningdata.switcher.model.DocFilesModel;
import renbezo.phoneclone.cloningdata.switcher.model.ImgModel;
import renbezo.phoneclone.cloningdata.switcher.model.MusicModel;
import renbezo.phoneclone.cloningdata.switcher.model.SelectedFilesToSend;
import renbezo.phoneclone.cloningdata.switcher.model.VideoModel;
import renbezo.phoneclone.cloningdata.switcher.util.AppsUtil;
import renbezo.phoneclone.cloningdata.switcher.util.FilesUtil;

public class SelectionFragment extends BaseFragment implements VideoSelectionAdapter.OnSelection, AppsSelectionAdapter.OnSelection, DocSelectionAdapter.OnSelection, MusicSelectionAdapter.OnSelection {

    View root;
    private String type;
    RecyclerView recyclerView;
    FilesUtil filesUtil = new FilesUtil();

    VideoSelectionAdapter videoSelectionAdapter;
    AppsSelectionAdapter appsSelectionAdapter;
    DocSelectionAdapter docSelectionAdapter;
    MusicSelectionAdapter musicSelectionAdapter;
    PhotoSelectionAdapter photoSelectionAdapter;


    ArrayList<VideoModel> videoModelArrayList;
    ArrayList<AppINFOModel> AppsInfoModelArrayList;
    ArrayList<DocFilesModel> docFilesModelArrayList;
    ArrayList<MusicModel> musicModelArrayList;

    ArrayList<ImgModel> imgModelArrayList;
    ImageView allSelectionBtn;

    /**
     * True means the next tap on the select-all button selects everything, and false means it
     * clears everything. It starts true, so the first tap selects all.
     */
    boolean b_allSectionFlag = true;
    private ProgressBar progressLoader;

    /**
     * This list is static, so it outlives any one fragment instance and getRefference can reach it
     * without a fragment. It is cleared in onCreateView and when the user confirms leaving through
     * the warning dialog.
     */
    public static ArrayList<SelectedFilesToSend> filesToSends = new ArrayList<>();
    LinearLayout sendBtn;
    TextView headTitleText;
    NavController navController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        root = inflater.inflate(R.layout.fragment_selection, container, false);

        // The order matters. initEvent sets listeners on views that initView looks up, and the
        // task's onPreExecute touches recyclerView and progressLoader, so both calls must come
        // before the task starts.
        initView();
        initEvent();

        Bundle bundle = getArguments();
        if (bundle != null) {

            // type must be set before the task runs, because doInBackground and setAdapter branch
            // on it.
            type = bundle.getString("type");
            // THREAD_POOL_EXECUTOR lets this load run in parallel instead of waiting behind other
            // AsyncTasks on the default serial executor.
            mTask = (SearchFiles) new SearchFiles().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        navController = NavHostFragment.findNavController(this);
        // Clearing here drops selections left in the static list from an earlier visit to this
        // screen.
        filesToSends.clear();
        return root;
    }


    private SearchFiles mTask;

    @Override
    public void onDestroy() {
        // cancel(true) interrupts the loading thread if it is still running. A cancelled AsyncTask
        // skips onPostExecute, so the loader is not toggled after the fragment is gone.
        mTask.cancel(true);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initEvent() {
        allSelectionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each branch calls selectedAll on the adapter for the current type, swaps the
                // icon and flips the flag. If type matches no branch, nothing changes. A tap
                // before loading finishes finds the adapter still null. The resulting exception is
                // caught and printed, so the flag and the icon stay as they were.
                if (b_allSectionFlag) {
                    try {

                        if (type.equals("apps")) {
                            appsSelectionAdapter.selectedAll(true);
                            allSelectionBtn.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.check__btn));
                            b_allSectionFlag = false;
                        } else if (type.equals("docs")) {
                            docSelectionAdapter.selectedAll(true);
                            allSelectionBtn.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.check__btn));
                            b_allSectionFlag = false;

                        } else if (type.equals("music")) {
                            musicSelectionAdapter.selectedAll(true);
                            allSelectionBtn.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.check__btn));
                            b_allSectionFlag = false;
                        } else if (type.equals("photo")) {
                            photoSelectionAdapter.selectedAll(true);
                            allSelectionBtn.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.check__btn));
                            b_allSectionFlag = false;


                        } else if (type.equals("video")) {
                            videoSelectionAdapter.selectedAll(true);
                            allSelectionBtn.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.check__btn));
                            b_allSectionFlag = false;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (!b_allSectionFlag) {
                    try {

                        if (type.equals("apps")) {
                            appsSelectionAdapter.selectedAll(false);
                            allSelectionBtn.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.uncheck_btn));
                            b_allSectionFlag = true;
                        } else if (type.equals("docs")) {
                            docSelectionAdapter.selectedAll(false);
                            allSelectionBtn.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.uncheck_btn));
                            b_allSectionFlag = true;

                        } else if (type.equals("music")) {
                            musicSelectionAdapter.selectedAll(false);
                            allSelectionBtn.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.uncheck_btn));
                            b_allSectionFlag = true;
                        } else if (type.equals("photo")) {
                            photoSelectionAdapter.selectedAll(false);
                            allSelectionBtn.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.uncheck_btn));
                            b_allSectionFlag = true;

                        } else if (type.equals("video")) {
                            videoSelectionAdapter.selectedAll(false);
                            allSelectionBtn.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.uncheck_btn));
                            b_allSectionFlag = true;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // The user is only asked to confirm going back when something is selected. With an empty
        // selection the fragment navigates straight back.
        root.findViewById(R.id.back_btn_selection).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (filesToSends.isEmpty()) {
                    Navigation.findNavController(root).navigate(R.id.action_selectionFragment_to_senderFragment);
                } else {
                    warningDailog();
                }
            }
        });

        // This button opens the full-screen list of the current selection. With nothing selected,
        // a toast appears instead.
        root.findViewById(R.id.history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (filesToSends.isEmpty()) {
                    Toast.makeText(getContext(), "Please Select Item", Toast.LENGTH_SHORT).show();
                } else {
                    showDialog();
                }
            }
        });

        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (filesToSends.isEmpty()) {
                    Toast.makeText(getContext(), "Please Select Item", Toast.LENGTH_SHORT).show();
                } else {
                    sendFiles();
                }
            }
        });

    }

    /**
     * The static list itself is put into the bundle under the key "filesToSends", so the next
     * screen receives exactly what was selected here.
     */
    private void sendFiles() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("filesToSends", filesToSends);
        openActvityWithArgs(R.id.sendDataFragment2, root, bundle, true);

    }

    private void warningDailog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle("Warning");
        builder.setMessage("Are sure want to go back all the selection will remove");

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The selection is cleared before navigating, so the sender screen and a later
                // visit start with nothing selected.
                filesToSends.clear();
                navController.navigate(R.id.action_selectionFragment_to_senderFragment);

            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Cancelling only closes the dialog. The selection and the screen stay as they
                // were.
                dialogInterface.cancel();
            }
        });
        builder.show();
    }

    // Dialog listing the selected files
    private void showDialog() {


        // Theme_Light with no title gives a full-window dialog. DialogAdpater gets the live static
        // list rather than a snapshot of it.
        final Dialog dialog = new Dialog(requireContext(), android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        View myDailogView = LayoutInflater.from(requireContext()).inflate(R.layout.send_list_layout, null);
        dialog.setContentView(myDailogView);

        RecyclerView dialog_recycler = myDailogView.findViewById(R.id.dailog_reycler);
        dialog_recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        dialog_recycler.setAdapter(new DialogAdpater(requireContext(), filesToSends));

        myDailogView.findViewById(R.id.dialog_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void initView() {
        recyclerView = root.findViewById(R.id.frag_sel_recycler);
        progressLoader = root.findViewById(R.id.frag_sel_loader);
        allSelectionBtn = root.findViewById(R.id.all_selection_btn);
        sendBtn = root.findViewById(R.id.sendBtn);
        headTitleText = root.findViewById(R.id.selection_title);
    }


    /**
     * This is the single callback for all four OnSelection interfaces, which share this signature.
     * Each adapter receives it as a method reference, the photo adapter included, and it does
     * nothing here.
     */
    @Override
    public void onSelectionClick(int pos) {
    }

    // Method for setting Adapter
    private void setAdapter() {

        // This runs on the UI thread once SearchFiles has loaded data. The adapter is stored in
        // its per-type field so the select-all listener can reach it, and the title is set to
        // match. For an unknown type the recycler gets a layout manager but no adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        try {
            if (type.equals("apps")) {
                appsSelectionAdapter = new AppsSelectionAdapter(requireContext(), this::onSelectionClick, AppsInfoModelArrayList);
                headTitleText.setText("Applications");
                recyclerView.setAdapter(appsSelectionAdapter);
            } else if (type.equals("docs")) {
                docSelectionAdapter = new DocSelectionAdapter(requireContext(), this::onSelectionClick, docFilesModelArrayList);
                recyclerView.setAdapter(docSelectionAdapter);
                headTitleText.setText("Documents");

            } else if (type.equals("music")) {
                musicSelectionAdapter = new MusicSelectionAdapter(requireContext(), this::onSelectionClick, musicModelArrayList);
                recyclerView.setAdapter(musicSelectionAdapter);
                headTitleText.setText("Music");
            } else if (type.equals("photo")) {

                photoSelectionAdapter = new PhotoSelectionAdapter(requireContext(), this::onSelectionClick, imgModelArrayList);
                recyclerView.setAdapter(photoSelectionAdapter);
                headTitleText.setText("Images");


            } else if (type.equals("video")) {
                videoSelectionAdapter = new VideoSelectionAdapter(requireContext(), this::onSelectionClick, videoModelArrayList);
                recyclerView.setAdapter(videoSelectionAdapter);
                headTitleText.setText("Videos");
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }



    // Returns the already selected entry with the same file path, or null if it is not selected
    public static SelectedFilesToSend getRefference(SelectedFilesToSend selectedFilesToSend) {


        // A linear scan that returns the first stored entry whose file path equals the argument's
        // path. Example: if the list holds entries for "/a.jpg" and "/b.mp3", a query with a new
        // object whose path is "/b.mp3" returns the stored "/b.mp3" entry, not the argument.
        // Callers can then remove or update that entry.
        for (SelectedFilesToSend selectedFilesToSend1 : filesToSends) {
            if (selectedFilesToSend1.getFilePath().equals(selectedFilesToSend.getFilePath())) {

                return selectedFilesToSend1;
            }
        }

        return null;
    }


    // Searching AsyncTask on a background thread


    public class SearchFiles extends AsyncTask<Void, Void, Void> {


        @Override
        protected Void doInBackground(Void... voids) {

            // Each branch replaces its field with the list returned by the util call, so the empty
            // list created just before it is discarded right away. The music branch is the
            // exception: if fetchMusics throws, the empty list stays and the adapter shows
            // nothing.
            if (type.equals("apps")) {

                AppsUtil appsUtil = new AppsUtil();
                AppsInfoModelArrayList = new ArrayList<>();
                AppsInfoModelArrayList = appsUtil.getAllApps(requireContext());


            } else if (type.equals("docs")) {
                // Documents are searched starting from the root of external storage.
                File fileStoragePath = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
                FilesUtil filesUtil = new FilesUtil();
                docFilesModelArrayList = new ArrayList<>();
                docFilesModelArrayList = filesUtil.documentsFiles(fileStoragePath);

            } else if (type.equals("music")) {

                musicModelArrayList = new ArrayList<>();
                try {
                    musicModelArrayList = filesUtil.fetchMusics(requireContext());
                } catch (Exception e) {

                }


            } else if (type.equals("photo")) {
                imgModelArrayList = new ArrayList<>();
                imgModelArrayList = filesUtil.fetchPhoto(requireContext());

            } else if (type.equals("video")) {
                videoModelArrayList = new ArrayList<>();
                videoModelArrayList = filesUtil.fetchVideo(requireContext());

            }


            // The adapter is set up by posting to the UI thread from inside the background step,
            // because views may only be touched on the main thread. requireActivity throws if the
            // fragment has already been detached by this point.
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setAdapter();
                }
            });

            return null;
        }

        @Override
        protected void onPreExecute() {
            // onPreExecute runs on the UI thread before the background work starts, so the loader
            // shows while the list is hidden.
            recyclerView.setVisibility(View.GONE);
            progressLoader.setVisibility(View.VISIBLE);

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the UI thread after doInBackground returns, reversing onPreExecute so the
            // populated list replaces the loader.
            recyclerView.setVisibility(View.VISIBLE);
            progressLoader.setVisibility(View.GONE);

        }


    }
}
