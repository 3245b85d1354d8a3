/*
 * Shows the top-level data categories for the user to pick and reports the picks to the peer
 * device through the MessageSender singleton. onCreateView registers this fragment as that
 * singleton's connection listener and builds the list in initViews, and onResume hooks a
 * SelectedFiles ready listener that refreshes single rows. onResume also starts two threads that
 * wait for SelectionActivity's lists to load, then show the list and send sizes on the main
 * thread. Selection lives in SelectionActivity's static fields, which this fragment, its adapter
 * and the select-all box all change. onDestroyView unregisters the listeners added here.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import renbezo.phoneclone.cloningdata.switcher.R;
import renbezo.phoneclone.cloningdata.switcher.fragments.BaseFragment;
import renbezo.phoneclone.cloningdata.switcher.hotspot.GenCommunication.MessageSender;
import renbezo.phoneclone.cloningdata.switcher.hotspot.adapters.MainRecyclerAdapter;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.SelectionActivity;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_models.MainCategory;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_models.SelectedFiles;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.HelperClass;
import renbezo.phoneclone.cloningdata.switcher.hotspot.listeners.ListReadyListener;
import renbezo.phoneclone.cloningdata.switcher.hotspot.listeners.MessageRecieverConnectionListener;
import renbezo.phoneclone.cloningdata.switcher.hotspot.listeners.TransferRate;

public class MainFragment extends BaseFragment implements MessageRecieverConnectionListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    MainRecyclerAdapter adapter;
    View view;
    MessageSender messageSender;
    /**
     * Static and shared: while true, the select-all listener ignores changes, so setting the box
     * in code then neither rewrites the selections nor sends sizes.
     */
    public static Boolean isByProgram = false;
    TextView connected_dev;
    FrameLayout fragPlaceHolder;
    RelativeLayout main_Rlayout;
    RecyclerView mainRecycler;
    List<MainCategory> mainCatList;
    CheckBox selectAll;
    ProgressBar loading_items_pb;
    TransferRate transferRate;
    ListReadyListener readyListener;

    /**
     * The arguments go into the fragment's Bundle rather than fields, so onCreate can read them
     * back when the framework re-creates the fragment.
     */
    public static MainFragment newInstance(String param1, String param2) {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_main, container, false);
        main_Rlayout = view.findViewById(R.id.main_Rlayout);
        messageSender = MessageSender.getInstance();
        // The listener body is empty, but it is kept in a field so onDestroyView can remove this
        // same instance.
        messageSender.addTranferRateListener(transferRate = new TransferRate() {
            @Override
            public void onTransferRateAvailable(float speedIn_Kbps) {

            }
        });
        messageSender.setConnectionListener(this);
        initViews();
        // Stays until onMessageRecieverConnected replaces it with the peer's name.
        connected_dev.setText("Waiting For Device to Connect");
         return view;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        // A host that doesn't implement the interface leaves mListener null, and onButtonPressed
        // then does nothing.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }

    }

    /**
     * Must run after view is inflated, since every lookup here reads from it.
     */
    void initViews(){
        fragPlaceHolder=view.findViewById(R.id.my_placeholder);
        mainRecycler =view.findViewById(R.id.main_recycler);
        connected_dev =view.findViewById(R.id.connected_dev);
        selectAll =view.findViewById(R.id.selection_checkbox_all);
        loading_items_pb =view.findViewById(R.id.loading_items_pb);

        mainRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mainCatList= HelperClass.generateMainCategoryList(getContext());
        // Only the first build fills the shared list, with one true per category, so a selection
        // made earlier survives when the view is rebuilt.
        if(SelectionActivity.selMainFoldBoolList ==null) {
            SelectionActivity.selMainFoldBoolList = getAllValuesTrueList(mainCatList.size());
        }
        selectAll.setChecked(true);
        adapter = new MainRecyclerAdapter(getContext(),mainCatList, SelectionActivity.selMainFoldBoolList,selectAll);
        mainRecycler.setAdapter(adapter);
        selectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!isByProgram) {
                    if (isChecked) {
                        SelectionActivity.contactsFiles.setSelected(true);
                        SelectionActivity.calendarsFiles.setSelected(true);
                        SelectionActivity.videoFiles.setSelected(true);
                        SelectionActivity.audioFiles.setSelected(true);
                        SelectionActivity.imageFiles.setSelected(true);
                        SelectionActivity.docFiles.setSelected(true);
                        SelectionActivity.appFiles.setSelected(true);


                        // Each category group is flagged first, then a fresh list replaces the old
                        // one, with one entry per category: six categories give six trues.
                        SelectionActivity.selMainFoldBoolList = getAllValuesTrueList(mainCatList.size());
                    } else {

                        SelectionActivity.contactsFiles.setSelected(false);
                        SelectionActivity.calendarsFiles.setSelected(false);
                        SelectionActivity.videoFiles.setSelected(false);
                        SelectionActivity.audioFiles.setSelected(false);
                        SelectionActivity.imageFiles.setSelected(false);
                        SelectionActivity.docFiles.setSelected(false);
                        SelectionActivity.appFiles.setSelected(false);

                        SelectionActivity.selMainFoldBoolList = getAllValuesFalseList(mainCatList.size());
                    }
                    adapter.notifyDataSetChanged();
                    // Called on every user toggle, so the peer gets the new totals right away.
                    messageSender.sendAllSizes();
                }
            }
        });
    }




    @Override
    public void onDestroyView() {
        // The singletons outlive this fragment, so they let go of its listeners here.
        messageSender.removeTranferRateListener(transferRate);
        SelectedFiles.removeReadyListener(readyListener);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a callback after detach can't reach the old activity.
        mListener = null;
    }

    /**
     * Optionally implemented by the hosting activity to receive interaction
     * callbacks from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Arrays.asList gives a fixed-size list backed by the array: entries can be set but not added
     * or removed. A size of 0 gives an empty list.
     */
    public List<Boolean> getAllValuesTrueList(Integer size) {

        Boolean[] result = new Boolean[size];
        Arrays.fill(result, true);
        return Arrays.asList(result);
    }

    public List<Boolean> getAllValuesFalseList(Integer size){
        Boolean[] result = new Boolean[size];
        Arrays.fill(result, false);
        return Arrays.asList(result);
    }




    @Override
    public void onResume() {
        super.onResume();
        // Rows are matched by category name, and only the first match is refreshed. A name with no
        // match changes nothing. The listener of an earlier resume is replaced, not kept beside it.
        SelectedFiles.removeReadyListener(readyListener);
        SelectedFiles.addReadyListener(readyListener = new ListReadyListener() {
            @Override
            public void onListReady(String name) {

                // i tracks the row position, since the adapter was built on mainCatList in the
                // same order: a name equal to the third category's gives notifyItemChanged(2).
                int i=0;
                for(MainCategory mainCat:mainCatList){
                    if(mainCat.getCategoryName().equals(name)){
                        adapter.notifyItemChanged(i);
                        break;
                    }
                    i++;
                }
            }
        });
        // Each resume starts a new pair of threads. Views may only be touched on the main thread,
        // so the result is posted to the main looper.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                // Busy-wait until every category list has finished loading
                while (!SelectionActivity.areAllListsraedy()) {
                }
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    public void run() {
                        loading_items_pb.setVisibility(View.GONE);
                        main_Rlayout.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        t.start();
        Thread t2= new Thread(new Runnable() {
            @Override
            public void run() {
                // Waits like the thread above, so the sizes go out once every list is loaded.
                while (!SelectionActivity.areAllListsraedy()) {
                }
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    public void run() {
                        messageSender.sendAllSizes();
                    }
                });
            }
        });
        t2.start();

    }

    @Override
    public void onMessageRecieverConnected(String name) {
        // The callback may come on any thread, so the label change is posted to the main looper,
        // while sendAllSizes runs on the calling thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            public void run() {

                connected_dev.setText("Connected to: "+name);
            }
        });
        messageSender.sendAllSizes();
    }

    @Override
    public void onMessageRecieverDisconnected() {

    }
}
