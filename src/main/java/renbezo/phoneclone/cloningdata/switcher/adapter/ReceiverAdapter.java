/*
 * Lists SelectedFilesToSend entries, showing each file name with an icon picked from its
 * extension, and opens the file in another app when its card is tapped. onBindViewHolder chooses
 * the icon and sets a click listener that builds an ACTION_VIEW intent. The listener turns the
 * stored path into a URI another app can read, infers a MIME type from the extension and grants
 * read permission. The list is held by reference, so its size and contents are read at bind and
 * click time.
 */
package renbezo.phoneclone.cloningdata.switcher.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import soup.neumorphism.NeumorphCardView;

import renbezo.phoneclone.cloningdata.switcher.R;
import renbezo.phoneclone.cloningdata.switcher.model.SelectedFilesToSend;

public class ReceiverAdapter extends RecyclerView.Adapter<ReceiverAdapter.Viewholder> {
    /**
     * Entries supply the display name and the absolute path opened on tap; getFilePath must give a
     * path that File accepts.
     */
    ArrayList<SelectedFilesToSend> list;
    Context m_context;
    String type;

    public ReceiverAdapter(ArrayList<SelectedFilesToSend> list, Context m_context, String type) {
        this.list = list;
        this.m_context = m_context;
        this.type = type;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates R.layout.reciver_list_row, whose IDs the Viewholder constructor looks up.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.reciver_list_row, parent, false);
        return new Viewholder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull final Viewholder holder, final int position) {

        holder.txtname.setText(list.get(position).getFileName());
        holder.txtname.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // The tests are case-sensitive String.endsWith checks, tried in order. Nine document
        // extensions and two audio extensions get fixed icons. Any other name, such as photo.jpg
        // or REPORT.PDF, gets the photos icon through Glide with centerCrop.
        if (list.get(position).getFileName().endsWith(".pdf")) {
            holder.img.setImageResource(R.drawable.ic_document);
        } else if (list.get(position).getFileName().endsWith(".xlsx")) {
            holder.img.setImageResource(R.drawable.ic_document);
        } else if (list.get(position).getFileName().endsWith(".docx")) {
            holder.img.setImageResource(R.drawable.ic_document);
        } else if (list.get(position).getFileName().endsWith(".doc")) {
            holder.img.setImageResource(R.drawable.ic_document);
        } else if (list.get(position).getFileName().endsWith(".ppt")) {
            holder.img.setImageResource(R.drawable.ic_document);
        } else if (list.get(position).getFileName().endsWith(".xls")) {
            holder.img.setImageResource(R.drawable.ic_document);
        } else if (list.get(position).getFileName().endsWith(".zip")) {
            holder.img.setImageResource(R.drawable.ic_document);
        } else if (list.get(position).getFileName().endsWith(".txt")) {
            holder.img.setImageResource(R.drawable.ic_document);
        } else if (list.get(position).getFileName().endsWith(".rar")) {
            holder.img.setImageResource(R.drawable.ic_document);
        } else if (list.get(position).getFileName().endsWith(".mp3")) {
            holder.img.setImageResource(R.drawable.ic_audio);
        } else if (list.get(position).getFileName().endsWith(".opus")) {
            holder.img.setImageResource(R.drawable.ic_audio);
        } else {
            Glide.with(m_context).load(R.drawable.ic_photos).centerCrop().into(holder.img);
        }

        // The listener captures the bind-time position and reads the list entry only when tapped.
        holder.neumorphCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("TAG", "onClick: ");

                File file = new File(list.get(position).getFilePath());
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    uri = FileProvider.getUriForFile(m_context, m_context.getPackageName() + ".provider", new File(list.get(position).getFilePath()));
                } else {
                    uri = Uri.fromFile(new File(list.get(position).getFilePath()));
                }

                String mime;
                // The extension is read from the URI string. For a path ending in song.mp3 it is
                // mp3, which MimeTypeMap maps to audio/mpeg. An extension the map does not know,
                // or an empty one, falls back to the wildcard type.
                String extend = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                if (mimeTypeMap.hasExtension(extend))
                    mime = mimeTypeMap.getMimeTypeFromExtension(extend);
                else mime = "*/*";

                // setDataAndType sets the URI and the type together; setting them with separate
                // setData and setType calls would clear the other.
                intent.setDataAndType(uri, mime);


                // Without this flag the receiving app cannot read a FileProvider content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                // Throws ActivityNotFoundException if no installed app accepts this URI and type;
                // the user is told instead of the app crashing.
                try {
                    m_context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(m_context, "No app found to open this file", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // Counted from the shared list each time, so the list must not change without a notify
        // call.
        return list.size();
    }

    class Viewholder extends RecyclerView.ViewHolder {
        TextView txtname;
        ImageView img;
        NeumorphCardView neumorphCardView;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            txtname = itemView.findViewById(R.id.fileName_reciver);
            img = itemView.findViewById(R.id.img_reciver_file);
            neumorphCardView = itemView.findViewById(R.id.newcard);

        }
    }
}
