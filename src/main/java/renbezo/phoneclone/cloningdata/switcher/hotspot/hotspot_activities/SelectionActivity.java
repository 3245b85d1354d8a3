/*
 * Lets the user choose content by category to send over the hotspot connection. onCreate starts a
 * background thread that exports contacts and calendar events. That thread then builds one static
 * SelectedFiles list per type and creates allList last. Category fragments replace one
 * placeholder, and the proceed button shows only with the main fragment. Proceed waits for
 * areAllListsraedy, collects the selected entries into allList, shows progress for four seconds,
 * then opens SenderActivity. onDestroy resets CommonVars.counter and, if a hotspot instance
 * exists, closes the sender and disables the hotspot.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import renbezo.phoneclone.cloningdata.switcher.R;
import renbezo.phoneclone.cloningdata.switcher.hotspot.GenCommunication.MessageSender;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_fragments.ApplicationsFragment;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_fragments.FilesDocFrag;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_fragments.FilesImageFragment;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_fragments.FilesMusicFragment;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_fragments.FilesVideoFragament;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_fragments.MainFragment;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_models.FileToBeSent;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_models.SelectedFiles;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.CommonVars;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.FileTypes;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.HelperClass;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.HotspotControl;

public class SelectionActivity extends BaseActivity {

    /**
     * These stay null until the background thread in onCreate assigns them. Check areAllListsraedy
     * before use; volatile, as other threads wait on it.
     */
    public static volatile SelectedFiles contactsFiles=null;
    public static volatile SelectedFiles calendarsFiles=null;
    public static volatile SelectedFiles videoFiles=null;
    public static volatile SelectedFiles audioFiles=null;
    public static volatile SelectedFiles imageFiles=null;
    public static volatile SelectedFiles docFiles=null;
    /**
     * These two lists are not built in onCreate and not checked by areAllListsraedy, so they stay
     * null unless something else assigns them.
     */
    public static SelectedFiles messagesFiles=null;
    public static SelectedFiles callLogsFiles=null;
    public static volatile SelectedFiles appFiles=null;

    /**
     * initViews sets this back to null each time the activity is created.
     */
    public static List<Boolean> selMainFoldBoolList =null;


    /**
     * The loading thread assigns this after the seven category lists, so a non-null allList means
     * those lists have already been assigned.
     */
    public static volatile List<FileToBeSent> allList=null;
    /**
     * Holds one true per main category, filled by initViews.
     */
    List<Boolean>booleanList;




    AlertDialog dialog;
    FrameLayout fragPlaceHolder;
    LinearLayout proceedButton;
    Boolean areContactsIncluded=true;
    Boolean areCallLogsIncluded=true;
    Boolean areMessagesIncluded=true;
    SharedPreferences prefs=null;
    ImageView homeButton;




    MessageSender messageSender;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_selection);
        // This shared sender is closed in onDestroy when a hotspot instance exists.
        messageSender = MessageSender.getInstance();
        prefs= getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);

        initViews();
        // The main fragment is shown right away while this thread is still running, so the proceed
        // handler has to check readiness before it touches any list.
        new Thread(new Runnable() {
                   @Override
                   public void run() {
                       // The contacts and calendar lists read the CSV files these exports write.
                       try {
                           // Each export has its own try, so a failed contacts export still lets
                           // the calendar export and every list be built.
                           HelperClass.getContactsDetail(getApplicationContext());
                       } catch (Exception e) {
                           e.printStackTrace();
                       }
                       try {
                           HelperClass.getCalendarEvent(getApplicationContext());
                       } catch (Exception e) {
                           e.printStackTrace();
                       }
                       contactsFiles = new SelectedFiles(SelectionActivity.this.getApplicationContext(), FileTypes.ContactsCsv);

                       calendarsFiles=new SelectedFiles(SelectionActivity.this.getApplicationContext(),FileTypes.CalendarCsv);


                       videoFiles=new SelectedFiles(SelectionActivity.this.getApplicationContext(),FileTypes.VideoType);


                       audioFiles=new SelectedFiles(SelectionActivity.this.getApplicationContext(),FileTypes.AudioType);

                       imageFiles=new SelectedFiles(SelectionActivity.this.getApplicationContext(),FileTypes.ImageType);

                       docFiles=new SelectedFiles(SelectionActivity.this.getApplicationContext(),FileTypes.DocumentType);


                       appFiles=new SelectedFiles(SelectionActivity.this.getApplicationContext(),FileTypes.ApplicationType);

                       // Created last, so areAllListsraedy cannot see a non-null allList while
                       // earlier lists are still unassigned.
                       allList=new ArrayList<>();



                   }
               }).start();


        createMainFrag();



    }



    /**
     * Only this method and createFrag, when given a MainFragment, make the proceed button visible
     * again.
     */
    public void createMainFrag()
    {

        proceedButton.setVisibility(View.VISIBLE);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transation = manager.beginTransaction();
        transation.replace(R.id.my_placeholder, new MainFragment());
        transation.commit();


    }


    /**
     * Every category fragment hides the proceed button, so proceeding is only possible from the
     * main view.
     */
    public void createVideoFrag()
    {

        proceedButton.setVisibility(View.GONE);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transation = manager.beginTransaction();
        transation.replace(R.id.my_placeholder, new FilesVideoFragament());
        transation.commit();


    }

    public void createMusicFrag()
    {
        proceedButton.setVisibility(View.GONE);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transation = manager.beginTransaction();
        transation.replace(R.id.my_placeholder, new FilesMusicFragment());
        transation.commit();

    }
    public void createPicturesFrag()
    {
        proceedButton.setVisibility(View.GONE);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transation = manager.beginTransaction();
        transation.replace(R.id.my_placeholder, new FilesImageFragment());
        transation.commit();
    }

    public void createDocumentsFrag()
    {

        proceedButton.setVisibility(View.GONE);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transation = manager.beginTransaction();
        transation.replace(R.id.my_placeholder, new FilesDocFrag());
        transation.commit();

    }

    public void createApplicationsFrag()
    {
        proceedButton.setVisibility(View.GONE);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transation = manager.beginTransaction();
        transation.replace(R.id.my_placeholder, new ApplicationsFragment());
        transation.commit();

    }

    public void createFrag(Fragment fragment)
    {

        // Exact class names are compared, so a subclass of MainFragment would not bring the button
        // back.
        String backStateName = fragment.getClass().getName();
        String className=(MainFragment.class).getName();

         // For any other fragment the button's visibility is left as it was.
         if (backStateName.equals(className)){
             proceedButton.setVisibility(View.VISIBLE);
         }

        FragmentManager manager = getSupportFragmentManager();
         FragmentTransaction transation = manager.beginTransaction();




        transation.replace(R.id.my_placeholder, fragment);
        transation.commit();

    }


    void initViews()
    {
        proceedButton = findViewById(R.id.proceed_button);
        selMainFoldBoolList = null;
        fragPlaceHolder=findViewById(R.id.my_placeholder);
        // One true per main category; for example, a category list of size 7 gives seven true
        // values.
        booleanList= HelperClass.getAllValuesTrueList(HelperClass.generateMainCategoryList(this).size());
    }


    /**
     * Rebuilds allList from the selected files of every list, so an empty selection leaves it
     * empty. The thread in onCreate must have finished (areAllListsraedy), because none of these
     * fields are null-checked here.
     */
    public void  mergeAllLists()
    {
        allList.clear();
        allList.addAll(contactsFiles.getFilesList());
        allList.addAll(calendarsFiles.getFilesList());

        allList.addAll(imageFiles.getFilesList());
        allList.addAll(videoFiles.getFilesList());
        allList.addAll(audioFiles.getFilesList());
        allList.addAll(docFiles.getFilesList());
        allList.addAll(appFiles.getFilesList());
        // Walking backwards keeps the remaining indices valid. Removing index 3 shifts the old
        // index 4 down to 3, which has already been checked.
        for (int i = allList.size() - 1; i >= 0; i--) {
            if (!allList.get(i).isSelected()) allList.remove(i);
        }
    }



    /**
     * Linear scan that returns true on the first entry whose path equals the given one; the
     * entry's selected flag is not consulted.
     */
    public static Boolean isPathSelectedInTheList(List<FileToBeSent> fileList,String  path)
    {
        for (FileToBeSent fb:fileList)
        {
            if (fb.getPath().equals(path))
            {
                return true;
            }
        }
        return false;
    }


    /**
     * Only the first matching entry is removed. The break stops the for-each before its iterator
     * sees the changed list, which would otherwise throw ConcurrentModificationException.
     */
    public static void removeFileFromList(List<FileToBeSent> fileList,String  path)
    {
        for (FileToBeSent fb:fileList)
        {
            if (fb.getPath().equals(path))
            {
                fileList.remove(fb);
                break;
            }
        }
    }



    public void buttonOnClick(View v)
    {
        // The action is chosen by the clicked view's id.
        switch (v.getId())
        {
            case R.id.proceed_button:

                // Until the lists are loaded there is nothing whole to merge and send.
                if (!areAllListsraedy()) break;
                mergeAllLists();
                // For example, two selected images give a size of 2, so the progress dialog is
                // shown; with nothing selected the size is 0 and a toast is shown instead.
                if (allList.size()>0)
                {
                    showDialogProgress();
                    // The Handler is created on the UI thread, so the runnable runs there after
                    // 4000 ms and closes the dialog before moving on.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            proceedButtonClicked();
                        }
                    }, 4000);

                }
                else {
                    Toast.makeText(this, "Please select something to proceed", Toast.LENGTH_SHORT).show();
                }
                break;
            // Returns to the main category fragment, which also shows the proceed button again.
            case R.id.home:
                createMainFrag();
                break;

        }
    }

    private void proceedButtonClicked() {



        Intent intent=new Intent(SelectionActivity.this,SenderActivity.class);
       redirectActivityWithAds(intent,false);


    }



    public  static boolean areAllListsraedy()
    {
        // True only when all seven lists and allList exist and each list reports ready.
        if(allList!=null && contactsFiles!=null && calendarsFiles!=null  && videoFiles!=null && imageFiles!=null && audioFiles!=null && docFiles!=null && appFiles!=null  &&
                contactsFiles.isReady() && calendarsFiles.isReady()  && videoFiles.isReady() && imageFiles.isReady() && audioFiles.isReady() && docFiles.isReady() && appFiles.isReady() )
        {
            return true;
        }
        return false;
    }




    /**
     * Counts leading true values and stops at the first false. For example, [true, false, true]
     * gives c = 1, which is not 3, so the result is false. An empty list gives 0 == 0, so the
     * result is true.
     */
    public static Boolean isAllTrue(List<Boolean> boolList)
    {
        int c=0;

        for (Boolean b:boolList)
        {
            if (b)
            {
                c++;
            }else
                break;


        }
        if (c==boolList.size())
        {
            return true;
        }else
            return false;


    }



    /**
     * Back never leaves the activity directly; it only opens the exit dialog.
     */
    @Override
    public void onBackPressed() {

        open_exit_panel();

    }

    public void open_exit_panel(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View view = (getLayoutInflater()).inflate(R.layout.exit_layout, null);

        builder.setView(view);


        Button no = view.findViewById(R.id.no);
        Button yes = view.findViewById(R.id.yes);

        // Kept in a field so the no button and onDestroy can dismiss it.
        dialog = builder.create();

        // if decline button is clicked, close the custom dialog
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close dialog

                dialog.dismiss();

            }

        });

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(SelectionActivity.this,HotspotMainActivity.class);
                // CLEAR_TASK finishes the activities already in the task, so this activity is
                // destroyed and its onDestroy cleanup runs.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |  Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

            }

        });



        dialog.show();

    }

    @Override
    public void onDestroy() {

        // The dialog is dismissed so it does not outlive the activity's window.
        if (dialog!=null)
        {
            dialog.dismiss();
            dialog=null;
        }
        CommonVars.counter=0;
        // The check means getInstance is reached only when a hotspot instance already exists.
        if (HotspotControl.instance != null)
        {
            messageSender.close();
            HotspotControl.getInstance(this).disable();
        }
        super.onDestroy();
    }
}
