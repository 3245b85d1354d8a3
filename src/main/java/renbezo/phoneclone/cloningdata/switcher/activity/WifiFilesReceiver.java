/*
 * Lists the files in the directory passed as the "path" intent extra and shows them in a
 * RecyclerView through ReceiverAdapter. Each file becomes a SelectedFilesToSend that holds only
 * its name and absolute path, with no size or package. Both the close button and the Back key lead
 * to MainActivity.
 */
package renbezo.phoneclone.cloningdata.switcher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import renbezo.phoneclone.cloningdata.switcher.R;
import renbezo.phoneclone.cloningdata.switcher.adapter.ReceiverAdapter;
import renbezo.phoneclone.cloningdata.switcher.model.SelectedFilesToSend;

public class WifiFilesReceiver extends AppCompatActivity {
    RecyclerView myrecieverecycler;
    ArrayList<SelectedFilesToSend> recievelist;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_wifi_receiver);
        // The caller must supply "path" naming a readable directory, because the entries listed
        // below come from it.
        String path= getIntent().getStringExtra("path");
        recievelist=new ArrayList<>();
        myrecieverecycler = findViewById(R.id.reciver_reccycler);
        myrecieverecycler.setLayoutManager(new LinearLayoutManager(this));

        File directory = new File(path);
        Log.d("Files", "Path: " + path);
        // listFiles gives no ordering guarantee, so rows appear in whatever order the file system
        // returns.
        File[] files = directory.listFiles();

        for(int i=0; i<files.length;i++){
            Log.d("Files", "FileName:" + files[i].getName());
        }
        // One model per file, in the same order as the array, so row i shows files[i].
        for(int i=0;i<files.length;i++)
        {
            SelectedFilesToSend selectedFilesToSend = new SelectedFilesToSend();
            selectedFilesToSend.setFileName(files[i].getName());
            selectedFilesToSend.setFilePath(files[i].getAbsolutePath());
            recievelist.add(selectedFilesToSend);
        }
        myrecieverecycler.setAdapter(new ReceiverAdapter(recievelist,this,"name"));

        findViewById(R.id.closebtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens MainActivity as a new activity on top of the stack.
                startActivity(new Intent(WifiFilesReceiver.this, MainActivity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // finish() after starting MainActivity removes this screen, so Back does not come back to
        // it.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
