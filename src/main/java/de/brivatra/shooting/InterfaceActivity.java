/*
 * Backs up, restores and imports the app's database tables as semicolon-separated text files in
 * the Documents/shooting folder of external storage, driven by the buttons of one screen.
 * saveAsync dumps each table to its own Backup_*.csv whose first row lists the column names, then
 * writes preferences as key=value lines and a version file. restoreAsync, started after a confirm
 * dialog, checks that all files exist and that the version matches, then for each table deletes
 * every row and inserts the file's rows by header name. Import.csv is read into result2 on the UI
 * thread. Storage permission is re-requested on each resume and gates the file actions.
 */
package de.brivatra.shooting;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Acts as the click listener for every button on the screen and as the permission-result callback.
 * shAppl, db, showDialog, showErrorMessageDialog and activeDialog are not declared here and come
 * through ActivityExtender; shAppl and db are assigned in onCreate and have to be set before any
 * click, resume or background task touches them.
 */
public class InterfaceActivity extends ActivityExtender implements View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback{

	
    /**
     * interfaceError starts hidden and is shown by onResume only while errorMessage holds an
     * exception; clicking it opens that exception's message and stack in a dialog.
     */
    Button export, save,restore, importButton, importDeleteButton,helpImport,interfaceError;
    /**
     * Shared by saveAsync and restoreAsync: each task creates a new dialog in onPreExecute, moves
     * its bar with setProgress from doInBackground, and dismisses it in onPostExecute.
     */
    ProgressDialog progressDialog;
    TextView tvInterface1,tvInterface1a,tvInterface2,tvInterface3,tvInterface4;
    LinearLayout llInterface,llInterface2;
  	private static final String TAG = "Interface Activity";
  	/**
  	 * Request codes passed to ActivityCompat.requestPermissions and matched in
  	 * onRequestPermissionsResult; results carrying any other code are ignored there.
  	 */
  	public static final int REQUEST_WRITE_STORAGE = 112;
  	public static final int REQUEST_READ_STORAGE = 113;
    /**
     * Text of the backup notification. saveAsync.onPreExecute resets it to two heading lines, the
     * backup appends row counts for some table groups, and onResume posts it and resets it to
     * empty, so a non-empty value means a finished backup that has not been announced yet.
     */
    String backupMessage="";
  	/**
  	 * Last IOException caught by zipping, backup, restore, import or preference restore. It is
  	 * only ever replaced by a later exception and never set back to null in this class, so once
  	 * set, the error button stays available for the rest of this activity instance.
  	 */
  	private IOException errorMessage;
  	/**
  	 * Dialog ids handed to showDialog; onPositiveButton compares activeDialog with
  	 * CONFIRM_RESTORE, CONFIRM_IMPORT and CONFIRM_IMPORT_DELETE to decide which action the OK
  	 * button starts.
  	 */
  	private static final int CONFIRM_RESTORE = 6;
  	/**
  	 * Ids passed together with a message resource to showErrorMessageDialog to identify the
  	 * failure reported during restore or import; ERROR3 covers every failed table step and the
  	 * preference step of a restore, ERROR1 a missing backup folder in both flows.
  	 */
  	private static final int ERROR1 = 2;
  	private static final int ERROR2 = 3;
  	private static final int ERROR3 = 4;
  	private static final int ERROR4 = 5;
  	private static final int ERROR5 = 7;
  	private static final int ERROR6 = 8;
  	private static final int ERROR7 = 9;
  	private static final int CONFIRM_IMPORT = 12;
  	/**
  	 * Used for the import help dialog and again for the error details dialog; onPositiveButton has
  	 * no branch for this id, so pressing OK on either starts no action.
  	 */
  	private static final int IMPORT_HELP = 11;
  	private static final int CONFIRM_IMPORT_DELETE = 10;
  	/**
  	 * Reused for every table in backupSingleFiles; each section assigns a new query result to it
  	 * and closes it before the next section starts.
  	 */
  	Cursor cursor;
    /**
     * Set by requestPermission and onRequestPermissionsResult; onClick checks it before backup,
     * restore, import, import delete and export and shows toastNoPermission instead when it is
     * false.
     */
    boolean hasPermission=false;

    

    @Override
  	protected void onCreate(Bundle savedInstanceState) {
  		// Binds the views, the application object and the database handle; permission checks,
  		// styling and the final visibility of the error button are handled in onResume, which
  		// follows onCreate.
  		super.onCreate(savedInstanceState);
  		setContentView(R.layout.interface1);// show frame

  	    shAppl  = (ShootingApplication) getApplication();
  	    // Restore and import also run execSQL and insertOrThrow through this same handle, so it
  	    // has to accept writes as well as the backup's queries.
  	    db=shAppl.getReadableDB();

  	    
  	    save=(Button) findViewById(R.id.interfaceSichern);
  	    restore=(Button) findViewById(R.id.interfaceRestore);
  	    importButton=(Button) findViewById(R.id.interfaceImport);
  	    importDeleteButton=(Button) findViewById(R.id.interfaceDeleteImport);
  	    helpImport=(Button) findViewById(R.id.interfaceHelpImport);
  		export=(Button) findViewById(R.id.interfaceExport);
  		interfaceError=(Button) findViewById(R.id.interfaceError);
  	    // The activity itself handles every click and dispatches on the view id in onClick.
  	    save.setOnClickListener(this);
  	    restore.setOnClickListener(this);
  	    importButton.setOnClickListener(this); 	    
  	    importDeleteButton.setOnClickListener(this);
  		helpImport.setOnClickListener(this);
  	    export.setOnClickListener(this);
  	    interfaceError.setOnClickListener(this);
  		// Hidden at start; onResume decides again on every resume, based on whether errorMessage
  		// is set.
  		interfaceError.setVisibility(View.GONE);
  		
  		tvInterface1=(TextView) findViewById(R.id.textViewInterface1);
  		tvInterface1a=(TextView) findViewById(R.id.textViewInterface1a);
  		tvInterface2=(TextView) findViewById(R.id.textViewInterface2);
  		tvInterface3=(TextView) findViewById(R.id.textViewInterface3);
  		tvInterface4=(TextView) findViewById(R.id.textViewInterface4);
  		llInterface=(LinearLayout) findViewById(R.id.linearLayoutInterface);
  		llInterface2=(LinearLayout) findViewById(R.id.linearLayoutInterface2);
  		
  		
		// Nothing in this class enables the button again; onResume restyles it but leaves it
		// disabled.
		export.setEnabled(false);
		
  		
  		// getSupportActionBar returns null when the theme provides no action bar, hence the check
  		// before showing the up arrow.
  		ActionBar actionBar = getSupportActionBar();
  		if(actionBar != null){
  			actionBar.setDisplayHomeAsUpEnabled(true);
  		}

  	}

  	/**
  	 * At most one permission prompt is shown per call. Read storage is checked only once write
  	 * storage is granted, so a first run asks for write access, and the read prompt follows when
  	 * onResume calls this method again after the dialog closes. hasPermission ends true only when
  	 * both are granted.
  	 */
  	private void requestPermission(Activity context) {  
  		hasPermission = (ContextCompat.checkSelfPermission(context,
				Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);  
  	    if (!hasPermission) {  
  	        ActivityCompat.requestPermissions(context,  
  	                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},  
  	                REQUEST_WRITE_STORAGE);  
  	    }

		if (hasPermission) {
			hasPermission=(ContextCompat.checkSelfPermission(context,
					Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
			if (!hasPermission) {
				ActivityCompat.requestPermissions(context,
						new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
						REQUEST_READ_STORAGE);
			}
		}
  	}  
      
      @Override  
      public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {  
          // Handles the answers to both storage requests. The switch gives write-specific
          // feedback; after it, both known request codes run the common block below, while unknown
          // codes return early and change nothing.
          super.onRequestPermissionsResult(requestCode, permissions, grantResults);  
          switch (requestCode) {
			case REQUEST_WRITE_STORAGE:
                  if (grantResults.length > 0  
                          && grantResults[0] == PackageManager.PERMISSION_GRANTED) {  
					// A write grant sets hasPermission before any read result is known; the common
					// block below then sets it again from the same grantResults entry.
					Toast.makeText(this, "The app was allowed to write to your storage!", Toast.LENGTH_SHORT).show();
						// Reset flag
						hasPermission = true;
                  } else {  
					   // toastNoPermission.
					toastNoPermission();  

					   // Reset flag
					   hasPermission = false;  
                  }
                  break;  
			// No read-specific handling; break leads straight to the common block below.
			case REQUEST_READ_STORAGE:
                  break;
			default:
                  return;
        }

		// Reached for both request codes, so a granted write request shows the write toast
		// followed by the read toast, and a denied one calls toastNoPermission twice. grantResults
		// can be empty when the request is interrupted, which the length check treats as a denial.
		if (grantResults.length > 0
				&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			Toast.makeText(this, "The app was allowed to read from your storage!", Toast.LENGTH_SHORT).show();

			// Reset flag
			hasPermission = true;
		} else {
			// toastNoPermission.
			toastNoPermission();

			// Reset flag
			hasPermission = false;
		}

    }

	/**
	 * Shared by the permission callback and by every gated branch in onClick.
	 */
	private void toastNoPermission() {
		Toast.makeText(this, "The app was not allowed to read/write from/to your storage. Hence, it cannot function properly. Please consider granting it this " +
                "permission", Toast.LENGTH_SHORT).show();
	}

	@Override  
	protected void onResume(){  
		super.onResume();

        // Runs on every resume, including the direct onResume calls made by both tasks'
        // onPostExecute, so the permissions are re-checked each time the screen comes back and
        // requested again when missing.
        requestPermission(this);

		// Posts the summary collected by the last backup. saveAsync.onPostExecute calls onResume
		// directly, so the notification appears right after the backup ends; the message is
		// emptied afterwards so the next resume does not post it again.
		if (!backupMessage.equals("")){  
	  		NotificationManager mNotifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
	  	  			NotificationCompat.Builder mBuilder =
	  	  			        new NotificationCompat.Builder(this)
	  	  			        .setSmallIcon(R.drawable.icon)
	  	  			        .setContentTitle(getResources().getString(R.string.app_name))
	  	  			        .setTicker(getResources().getString(R.string.app_name).concat("/").concat(getResources().getString(R.string.backup)))
	  	  			        .setStyle(new NotificationCompat.BigTextStyle()
	  	  		            .bigText(backupMessage))
	  	  			        .setAutoCancel(true)
	  	  		            .setContentText("text")
                            .setContentIntent(null);
	  	  			// The id is the current time in whole seconds, so successive backups get
	  	  			// separate notifications rather than replacing one another, unless two finish
	  	  			// within the same second.
	  	  			mNotifyMgr.notify((int) (System.currentTimeMillis()/1000), mBuilder.build());
	  	          	backupMessage="";
		}
		// Passes every button, text view and layout to shAppl.setColorAndSize on each resume, so
		// the styling is reapplied whenever the screen returns.
		shAppl.setColorAndSize(save);
		shAppl.setColorAndSize(restore);
		shAppl.setColorAndSize(export);
		shAppl.setColorAndSize(importButton);
		shAppl.setColorAndSize(importDeleteButton);
		shAppl.setColorAndSize(helpImport);
		shAppl.setColorAndSize(interfaceError);
  				
		shAppl.setColorAndSize(tvInterface1);
		shAppl.setColorAndSize(tvInterface1a);
		shAppl.setColorAndSize(tvInterface2);
		shAppl.setColorAndSize(tvInterface3);
		shAppl.setColorAndSize(tvInterface4);
		shAppl.setColorAndSize(llInterface);
		shAppl.setColorAndSize(llInterface2);
		

	    // Shows the folder that backup writes to and that restore and import read from:
	    // Documents/shooting under the external storage root.
	    File rootPath = Environment.getExternalStorageDirectory();
	    File backupDirectory = new File(rootPath.getAbsolutePath() + "/"+ Environment.DIRECTORY_DOCUMENTS+"/shooting");
		tvInterface1a.setText(""+backupDirectory);
		// Reset first, then shown and enabled only when an exception has been stored; since both
		// tasks call onResume when they finish, a failure during backup or restore becomes visible
		// right away.
		interfaceError.setVisibility(View.GONE);
		interfaceError.setEnabled(false);
		if (errorMessage!=null){
			interfaceError.setVisibility(View.VISIBLE);
			interfaceError.setEnabled(true);
		}
  	}

  	@Override
  	public void onClick(View v) {
  		// Each branch is a separate if and the view ids are distinct, so at most one matches. File
  		// actions return early with toastNoPermission while hasPermission is false; the help and
  		// error-details buttons need no permission.
  		if (v.getId() == R.id.interfaceSichern) {
  		    if (!hasPermission) {
                toastNoPermission();
                return;
            }
                backup();
        }
  		        if (v.getId() == R.id.interfaceRestore) {
					if (!hasPermission) {
						toastNoPermission();
						return;
					}
  		        	restore();
  	        }
				if (v.getId() == R.id.interfaceImport) {
					if (!hasPermission) {
						toastNoPermission();
						return;
					}
					importX();
		        }
				if (v.getId() == R.id.interfaceDeleteImport) {
					if (!hasPermission) {
						toastNoPermission();
						return;
					}
					importDelete();
		        }
				if (v.getId() == R.id.interfaceHelpImport) {
		        	showDialog(InterfaceActivity.this,R.string.help,R.string.hilfe1,R.string.ok,0,IMPORT_HELP,0);
		        }
				if (v.getId() == R.id.interfaceExport) {
					if (!hasPermission) {
						toastNoPermission();
						return;
					}
					export();
				}
				if (v.getId() == R.id.interfaceError) {
					// Starts at 1, so the first stack frame is left out; for a trace of three
					// frames, frames 1 and 2 are appended, each followed by CRLF.
					int i=1;
					// Prefixes the storage root and the documents folder name, the two values
					// every backup path here is built from, to help diagnose path problems.
					String stacktrace="Root abs path: "+Environment.getExternalStorageDirectory().getAbsolutePath()+"\r\n";
					stacktrace=stacktrace.concat("Doc dir: "+Environment.DIRECTORY_DOCUMENTS+"\r\n");
					// errorMessage is non-null here because the button is only visible and enabled
					// when onResume found an exception stored, and nothing resets it.
					StackTraceElement[] stElement=errorMessage.getStackTrace();
					if (stElement.length!=0) {
						stacktrace=stacktrace.concat("Stack: ");
						while(stElement.length>i){
							stacktrace=stacktrace.concat(stElement[i].toString().concat("\r\n"));
							i++;
						}
					}
		        	// Shows the exception's message followed by the collected paths and frames,
		        	// reusing the IMPORT_HELP id so onPositiveButton takes no action on OK.
		        	showDialog(InterfaceActivity.this,R.string.error,errorMessage.getMessage().concat("\r\n").concat(stacktrace),R.string.ok,0,IMPORT_HELP,0);
		        }
  	}
			// export is not active; the export button stays disabled
			private void export(){
		}
			
		/**
		 * Packs the whole backup folder into Documents/shooting.zip, next to the folder, by
		 * handing both paths to zipDirectory.
		 */
		private void doZip(){		    
		    File rootPath = Environment.getExternalStorageDirectory();
		    File backupDirectory = new File(rootPath.getAbsolutePath() + "/"+ Environment.DIRECTORY_DOCUMENTS+"/shooting/");
		    File zipFile = new File(rootPath.getAbsolutePath() + "/"+ Environment.DIRECTORY_DOCUMENTS+"/shooting.zip");

		    zipDirectory(backupDirectory, zipFile);
		}
			
		/**
		 * Writes one zip entry per regular file found under dir, named relative to dir. Any
		 * IOException stops the zipping and is stored in errorMessage, and the finally block still
		 * closes both streams.
		 */
		private void zipDirectory(final File dir, final File zipFile) {
		    FileOutputStream baos = null;
		    ZipOutputStream zos = null;
		    try {
		        // Creates the Documents folder if needed so the FileOutputStream below can open
		        // the zip file.
		        zipFile.getParentFile().mkdirs();
		        final String dirPath = dir.getAbsolutePath();
		        // Copy buffer; each read moves up to 1024 bytes of the current file into the open
		        // entry.
		        final byte[] buffer = new byte[1024];
		        final List<File> allFiles = listChildFiles(dir);
		        baos = new FileOutputStream(zipFile);
		        zos = new ZipOutputStream(baos);
		        for (final File f : allFiles) {
		            final String zipPath = f.getAbsolutePath();
		            System.out.println("Zipping " + zipPath);
		            // Cuts off the directory prefix and the following separator: with dir
		            // .../shooting and file .../shooting/sub/a.csv the entry name becomes
		            // sub/a.csv, so the archive keeps the folder layout without absolute paths.
		            final String entryName = zipPath.substring(dirPath.length() + 1);
		            zos.putNextEntry(new ZipEntry(entryName));
		            final FileInputStream fis = new FileInputStream(zipPath);
		            int c;
		            // The count c limits each write to the bytes actually read, so the last,
		            // partly filled buffer adds no stale bytes to the entry.
		            while((c = fis.read(buffer)) > 0) {
                        zos.write(buffer, 0, c);
                    }
		            fis.close();
		        }
		    } catch (final IOException e) {
		        e.printStackTrace();
		        errorMessage=e;
		    } finally {
		        // Closing zos first finishes the archive and closes baos with it, so the second
		        // call has nothing left to do. If an early failure left either stream null,
		        // closeQuite's catch absorbs the resulting exception.
		        closeQuite(zos);
		        closeQuite(baos);
		    }
		}
			
		/**
		 * Collects regular files depth first; directories only contribute their contents, so an
		 * empty subfolder produces no entry. A folder holding a.csv and sub/b.csv yields both
		 * files, in the order listFiles returns them.
		 */
		private List<File> listChildFiles(final File directory) throws IOException {
		    final List<File> child = new ArrayList<>();
		    final File[] allFilesAndDirs = directory.listFiles();
		    for (final File eachFileOrDir : allFilesAndDirs) {
		        if (eachFileOrDir.isFile()) {
					child.add(eachFileOrDir);
				} else {
					// Anything that is not a regular file is treated as a directory and searched
					// recursively.
					child.addAll(listChildFiles(eachFileOrDir));
				}
		    }
		    return child;
		}
			
		/**
		 * Closes a stream and swallows every exception, including the NullPointerException raised
		 * for a null argument, so the cleanup in zipDirectory's finally block cannot throw.
		 */
		private void closeQuite(final OutputStream os) {
		    try {
		        os.close();
		    } catch (Exception e) {
		        
		    }
		    
		}

		/**
		 * Starts the background backup only when checkMedium finds storage mounted; save stays
		 * disabled until saveAsync.onPostExecute enables it again, so a second backup cannot be
		 * started from the button meanwhile.
		 */
		private void backup() {
				if (checkMedium()){
	  	        	save.setEnabled(false);
					new saveAsync(InterfaceActivity.this).execute();
				}
			
		}

		/**
		 * Runs backupSingleFiles off the UI thread. As an inner class it works directly on the
		 * activity's fields: db, cursor, progressDialog, backupMessage and errorMessage. Published
		 * values act as signals for onProgressUpdate, while the bar itself is set through
		 * progressDialog.
		 */
		public class saveAsync extends AsyncTask<Void, Integer, Void> {
			
			InterfaceActivity ia;
			int progress;

			public saveAsync(InterfaceActivity ia) {
				super();
				this.ia = ia;

			}

			@Override
			protected void onProgressUpdate(Integer... values) {
				super.onProgressUpdate(values);

				// 100 follows the last file, Backup_Info.csv; 999 is published when a file cannot
				// be prepared. Intermediate percentages such as 10 or 50 show nothing here.
				if (values[0] == 100)
					Toast.makeText(ia,getResources().getString(R.string.info1),Toast.LENGTH_LONG).show();
				if (values[0] == 999)
          	        Toast.makeText(ia,getResources().getString(R.string.error16),Toast.LENGTH_LONG).show();
			}


            @Override
            protected void onPostExecute(Void param) {  
            	// Runs on the UI thread after doInBackground returns, whether it finished or
            	// returned early. Calling onResume directly posts the backupMessage notification
            	// and re-evaluates the error button before save is enabled again.
            	progressDialog.dismiss();
            	onResume();
            	save.setEnabled(true);
            	}  
	            
	        @Override  
            protected void onPreExecute() { 
				progress=0;

	        	// Runs on the UI thread before doInBackground; backupMessage starts with the app
	        	// name and the backup title on separate lines so the per-table counts appear
	        	// beneath them, and the horizontal dialog counts from 0 to its default maximum of
	        	// 100.
	        	backupMessage="";
	        	backupMessage+=getResources().getString(R.string.app_name).concat("\n");
	        	backupMessage+=getResources().getString(R.string.backup).concat("\n");	        				
	            progressDialog = new ProgressDialog(ia);
	            progressDialog.setTitle(R.string.wait);
	            progressDialog.setMessage(getResources().getString(R.string.saving));
	            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
	            progressDialog.show();
	         
	        }

			/**
			 * Runs on a worker thread; all file and database work of the backup happens in
			 * backupSingleFiles.
			 */
			@Override
				protected Void doInBackground(Void... param) {
				backupSingleFiles();
				return null;
			}
					
			
			/**
			 * Maps a null column value to an empty field. Plain string concatenation, used by the
			 * other sections, writes a null column as the four letters null instead.
			 */
			private String sec(String input){
				if (input==null){
					return "";
				} else{
					return input;
				}
			}
			
			/**
			 * Each table section follows the same steps: prepareFile keeps the previous copy as
			 * *_old and creates an empty file, a header row with the column names is written, each
			 * row is written with its fields joined by ';', then cursor and writer are closed and
			 * the bar advances. writeToDB uses the header names as column names when restoring, so
			 * a header and its row fields must list the same columns in the same order.
			 */
			private void backupSingleFiles(){
			       
				    // Runs first, before any createNewFile call, which throws when the shooting
				    // folder is missing.
				    shAppl.createShootingDir();
				    
					int resultCounter=0;
				    File rootPath = Environment.getExternalStorageDirectory();
				    File documentsDirectory = new File(rootPath.getAbsolutePath() + "/"+ Environment.DIRECTORY_DOCUMENTS);
				    File backupDirectory = new File(documentsDirectory.getAbsolutePath() + "/shooting");
					File file = null;
					FileWriter sichernErg=null;
				    try {
						// Rows end with the platform line separator; BufferedReader.readLine in
						// the restore accepts \n, \r and \r\n, so the files read back line by
						// line.
						String lineSep = System.getProperty("line.separator");

						file = new File(backupDirectory, "Backup_Results.csv");
						// On failure prepareFile has already stored the IOException in
						// errorMessage; publishing 999 shows the error toast, and returning skips
						// every later file while onPostExecute still runs.
						if (!prepareFile(file)){
							publishProgress(999);
                            return;
                        }
						sichernErg = new FileWriter(file);
						// Results are read ordered by user and then date; the other tables are
						// queried without ordering.
						cursor = db.rawQuery("select * from result2 order by re_user, re_date", null);

						/*
						 * Sichern ermittelte Ergebnisse
						 */
						String relevantData = "re_rs1;re_rs2;re_rs3;re_rs4;re_rs5;re_rs6;re_rs7;re_rs8;re_rs9;re_rs10;re_rs11;re_rs12;re_rsgesamt;re_user;re_date;re_time;re_type;re_teiler;re_info;re_heim;re_auswaerts;re_mat1;re_mat2;re_mat3;re_mat4;re_mat5;re_mat6;re_mat7;re_mat8;re_mat9;re_mat10;re_mat11;re_mat12;re_mat13;re_mat14;re_mat15;re_mat16;re_mat17;re_mat18;re_mat19;re_mat20;re_freetext" + lineSep;
						// The header lists the result2 columns in the order the row fields are
						// written below, with re_freetext last.
						sichernErg.write(relevantData);
						sichernErg.flush();
						// The guard matters because isLast() is false on an empty cursor; without
						// it the loop would step past the end and read a row that does not exist.
						// With rows present the loop moves from before the first row to the last,
						// so three rows give three iterations.
						if (cursor.getCount() > 0) {
							while (!cursor.isLast()) {
								cursor.moveToNext();
								resultCounter++;
                                // Fields are joined with ';' exactly as stored; a column that is
                                // null in the database appears as the text null.
                                relevantData = cursor.getString(cursor.getColumnIndex("re_rs1")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("re_rs2")) + ";"
										+ cursor.getString(cursor.getColumnIndex("re_rs3")) + ";"
										+ cursor.getString(cursor.getColumnIndex("re_rs4")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("re_rs5")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("re_rs6")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("re_rs7")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("re_rs8")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("re_rs9")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("re_rs10")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("re_rs11")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("re_rs12")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("re_rsgesamt")) + ";"
										+ cursor.getString(cursor.getColumnIndex("re_user")) + ";"
										+ cursor.getString(cursor.getColumnIndex("re_date")) + ";"
										+ cursor.getString(cursor.getColumnIndex("re_time")) + ";"
										+ cursor.getString(cursor.getColumnIndex("re_type")) + ";"
										+ cursor.getString(cursor.getColumnIndex("re_teiler")) + ";"
										+ cursor.getString(cursor.getColumnIndex("re_info")) + ";"
										+ cursor.getString(cursor.getColumnIndex("re_heim")) + ";"
										+ cursor.getString(cursor.getColumnIndex("re_auswaerts")) + ";"
										+ cursor.getString(cursor.getColumnIndex("re_mat1")) + ";"
										+ cursor.getString(cursor.getColumnIndex("re_mat2")) + ";"
										+ cursor.getString(cursor.getColumnIndex("re_mat3")) + ";"
										+ cursor.getString(cursor.getColumnIndex("re_mat4")) + ";"
										+ cursor.getString(cursor.getColumnIndex("re_mat5")) + ";"
										+ cursor.getString(cursor.getColumnIndex("re_mat6")) + ";"
										+ cursor.getString(cursor.getColumnIndex("re_mat7")) + ";"
										+ cursor.getString(cursor.getColumnIndex("re_mat8")) + ";"
										+ cursor.getString(cursor.getColumnIndex("re_mat9")) + ";"
										+ cursor.getString(cursor.getColumnIndex("re_mat10")) + ";"
										+ cursor.getString(cursor.getColumnIndex("re_mat11")) + ";"
										+ cursor.getString(cursor.getColumnIndex("re_mat12")) + ";"
										+ cursor.getString(cursor.getColumnIndex("re_mat13")) + ";"
										+ cursor.getString(cursor.getColumnIndex("re_mat14")) + ";"
										+ cursor.getString(cursor.getColumnIndex("re_mat15")) + ";"
										+ cursor.getString(cursor.getColumnIndex("re_mat16")) + ";"
										+ cursor.getString(cursor.getColumnIndex("re_mat17")) + ";"
										+ cursor.getString(cursor.getColumnIndex("re_mat18")) + ";"
										+ cursor.getString(cursor.getColumnIndex("re_mat19")) + ";"
										+ cursor.getString(cursor.getColumnIndex("re_mat20"));
                                // A line break inside the free text would split the record across
                                // lines, so each \r or \n is replaced by the marker %%crlf%%;
                                // writeToDB turns each marker back into \r\n. Example: a\nb is
                                // written as a%%crlf%%b and restored as a\r\nb.
                                String freeText = cursor.getString(cursor.getColumnIndex("re_freetext")).replaceAll("(\\r|\\n)", "%%crlf%%");
								sichernErg.write(relevantData + ";" + freeText + lineSep);
								sichernErg.flush();
							}
						}
						if (cursor != null)
							cursor.close();
						// The writer is closed before the next section assigns sichernErg to a new
						// FileWriter, so each file is complete before the next one starts.
						sichernErg.close();
						
						/*
						 * Sichern der angelegten Benutzer
						 */
						publishProgress(10);
		                // publishProgress only reaches onProgressUpdate, which reacts to 100 and
		                // 999, so the bar is moved with setProgress; the steps rise from 10 to 100
		                // over the sections.
		                progressDialog.setProgress(10);
		            	// resultCounter holds the number of result rows written. Only results,
		            	// users, result types and report profiles get a line in the notification
		            	// text, each built as label, ': ' and the count, such as 42.
		            	backupMessage+=getResources().getString(R.string.results).concat(": ").concat(String.valueOf(resultCounter)).concat("\n");		
		                
						// Users go to Backup_User.csv, the first file restoreSingleFiles writes
						// back into the database.
						file = new File(backupDirectory, "Backup_User.csv");
						if (!prepareFile(file)){
							publishProgress(999);
                            return;
                        }
						sichernErg = new FileWriter(file);
						cursor = db.rawQuery("select * from user2 ", null);
						// Reset so the count added to backupMessage after this section covers user
						// rows only.
						resultCounter = 0;
						relevantData = "us_name;us_discipline;us_shoots;us_enterper;us_minenterper;us_maxenterper;us_mintotal;us_maxtotal;us_caliber;us_colorprofile;us_repprof1;us_repprof2;us_repprof3;us_materialprofile;us_materialtoggle;us_setupprofile;us_setuptoggle;us_seq;us_unregular;us_shots1;us_shots2;us_shots3;us_shots4;us_shots5;us_shots6;us_shots7;us_shots8;us_shots9;us_shots10;us_shots11;us_shots12;us_seriesname1;us_seriesname2;us_seriesname3;us_seriesname4;us_seriesname5;us_seriesname6;us_seriesname7;us_seriesname8;us_seriesname9;us_seriesname10;us_seriesname11;us_seriesname12;us_decimals" + lineSep;
						sichernErg.write(relevantData);
						sichernErg.flush();
						if (cursor.getCount() > 0) {
							while (!cursor.isLast()) {
								cursor.moveToNext();
								resultCounter++;
								relevantData = cursor.getString(cursor.getColumnIndex("us_name")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("us_discipline")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("us_shoots")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("us_enterper")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("us_minenterper")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("us_maxenterper")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("us_mintotal")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("us_maxtotal")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("us_caliber")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("us_colorprofile")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("us_repprof1")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("us_repprof2")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("us_repprof3")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("us_materialprofile")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("us_materialtoggle")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("us_setupprofile")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("us_setuptoggle")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("us_seq")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("us_unregular")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("us_shots1")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("us_shots2")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("us_shots3")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("us_shots4")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("us_shots5")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("us_shots6")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("us_shots7")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("us_shots8")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("us_shots9")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("us_shots10")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("us_shots11")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("us_shots12")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("us_seriesname1")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("us_seriesname2")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("us_seriesname3")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("us_seriesname4")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("us_seriesname5")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("us_seriesname6")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("us_seriesname7")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("us_seriesname8")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("us_seriesname9")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("us_seriesname10")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("us_seriesname11")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("us_seriesname12")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("us_decimals"));
								sichernErg.write(relevantData + lineSep);
								sichernErg.flush();
							}
						}
						if (cursor != null)
							cursor.close();
						sichernErg.close();

		                
		                /*
		                 * Sichern der definierten Ergebnistypen
		                 */
						publishProgress(20);
		                progressDialog.setProgress(20);
		            	// Uses the count from the user2 section just finished.
		            	backupMessage+=getResources().getString(R.string.users).concat(": ").concat(String.valueOf(resultCounter)).concat("\n");		

		                
						// Result types; only the four rt_ columns named in the header are written,
						// so a restore inserts values for exactly these columns.
						file = new File(backupDirectory, "Backup_ResultType.csv");
						if (!prepareFile(file)){
                            return;
                        }
						sichernErg = new FileWriter(file);
						cursor =db.rawQuery("select * from resulttype ", null);
						resultCounter = 0;
						relevantData = "rt_type;rt_key;rt_resultmandatory;rt_showinresult" + lineSep;
						sichernErg.write(relevantData);
						sichernErg.flush();
						if (cursor.getCount() > 0) {
							while (!cursor.isLast()) {
								cursor.moveToNext();
								resultCounter++;
								relevantData = cursor.getString(cursor.getColumnIndex("rt_type")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("rt_key")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("rt_resultmandatory")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("rt_showinresult"));
								sichernErg.write(relevantData + lineSep);
								sichernErg.flush();
							}
						}
						if (cursor != null)
							cursor.close();	
						sichernErg.close();

						/*
		                 * Sichern der definierten Report
		                 */
						publishProgress(30);
		                progressDialog.setProgress(30);		                
		            	// Added after the result types section, so resultCounter still holds its
		            	// row count; the report section below resets it.
		            	backupMessage+=getResources().getString(R.string.resultTypes).concat(": ").concat(String.valueOf(resultCounter)).concat("\n");		

		                
						// Reports are written like the other tables, but their count is not added
						// to backupMessage.
						file = new File(backupDirectory, "Backup_ReportType.csv");
						if (!prepareFile(file)){
							publishProgress(999);
                            return;
                        }
						sichernErg = new FileWriter(file);
						cursor =db.rawQuery("select * from report ", null);
						resultCounter = 0;
						relevantData = "rp_bez;rp_key;rp_sysreport;rp_timesel;rp_relmonth" + lineSep;
						sichernErg.write(relevantData);
						sichernErg.flush();
						if (cursor.getCount() > 0) {
							while (!cursor.isLast()) {
								cursor.moveToNext();
								resultCounter++;
								relevantData = cursor.getString(cursor.getColumnIndex("rp_bez")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("rp_key")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("rp_sysreport")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("rp_timesel")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("rp_relmonth"));
								sichernErg.write(relevantData + lineSep);
								sichernErg.flush();
							}
						}
						if (cursor != null)
							cursor.close();	
						sichernErg.close();		
						publishProgress(35);
		                progressDialog.setProgress(35);	  
						

		                
						// Filters; like the report section, this one only advances the progress
						// bar and adds no line to the notification.
						file = new File(backupDirectory, "Backup_Filter.csv");
						if (!prepareFile(file)){
							publishProgress(999);
                            return;
                        }
						sichernErg = new FileWriter(file);
						cursor =db.rawQuery("select * from filter ", null);
						resultCounter = 0;
						relevantData = "fi_bez;fi_key;fi_resulttype1;fi_resulttype2;fi_resulttype3;fi_resulttype4;fi_resulttype5;fi_resulttypenot1;fi_resulttypenot2;fi_resulttypenot3;fi_resulttypenot4;fi_resulttypenot5;fi_timesel;fi_freesel;fi_sort;fi_records" + lineSep;
						sichernErg.write(relevantData);
						sichernErg.flush();
						if (cursor.getCount() > 0) {
							while (!cursor.isLast()) {
								cursor.moveToNext();
								resultCounter++;
								relevantData = cursor.getString(cursor.getColumnIndex("fi_bez")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("fi_key")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("fi_resulttype1")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("fi_resulttype2")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("fi_resulttype3")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("fi_resulttype4")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("fi_resulttype5")) + ";"
										+ cursor.getString(cursor.getColumnIndex("fi_resulttypenot1")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("fi_resulttypenot2")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("fi_resulttypenot3")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("fi_resulttypenot4")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("fi_resulttypenot5")) + ";"
										+ cursor.getString(cursor.getColumnIndex("fi_timesel")) + ";"
										+ cursor.getString(cursor.getColumnIndex("fi_freesel")) + ";"
										+ cursor.getString(cursor.getColumnIndex("fi_sort")) + ";"
										+ cursor.getString(cursor.getColumnIndex("fi_records"));
								sichernErg.write(relevantData + lineSep);
								sichernErg.flush();
							}
						}
						if (cursor != null)
							cursor.close();
						sichernErg.close();
						publishProgress(40);
		                progressDialog.setProgress(40);	  


						/*
						 * shots
						 */
		                
						file = new File(backupDirectory, "Backup_Schuss.csv");
						if (!prepareFile(file)){
							publishProgress(999);
                            return;
                        }
						sichernErg = new FileWriter(file);
						// Rows of schuss2 are written with ten sc_schuss values followed by
						// sc_user, sc_date, sc_time and sc_serie, matching the header above.
						cursor =db.rawQuery("select * from schuss2 ", null);
						resultCounter = 0;
						relevantData = "sc_schuss1;sc_schuss2;sc_schuss3;sc_schuss4;sc_schuss5;sc_schuss6;sc_schuss7;sc_schuss8;sc_schuss9;sc_schuss10;sc_user;sc_date;sc_time;sc_serie" + lineSep;
						sichernErg.write(relevantData);
						sichernErg.flush();
						if (cursor.getCount() > 0) {
							while (!cursor.isLast()) {
								cursor.moveToNext();
								resultCounter++;
								relevantData = cursor.getString(cursor.getColumnIndex("sc_schuss1")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("sc_schuss2")) + ";"
										+ cursor.getString(cursor.getColumnIndex("sc_schuss3")) + ";"
										+ cursor.getString(cursor.getColumnIndex("sc_schuss4")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("sc_schuss5")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("sc_schuss6")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("sc_schuss7")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("sc_schuss8")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("sc_schuss9")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("sc_schuss10")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("sc_user")) + ";"
										+ cursor.getString(cursor.getColumnIndex("sc_date")) + ";"
										+ cursor.getString(cursor.getColumnIndex("sc_time")) + ";"
										+ cursor.getString(cursor.getColumnIndex("sc_serie"));

								sichernErg.write(relevantData + lineSep);
								sichernErg.flush();
							}
						}
						if (cursor != null)
							cursor.close();
						sichernErg.close();
						publishProgress(43);
		                progressDialog.setProgress(43);	  

		                
						// The color, colordetail, coldefheader and coldefitem sections follow each
						// other here and in the same order in the restore sequence, each at its
						// own progress step.
						file = new File(backupDirectory, "Backup_Color.csv");
						if (!prepareFile(file)){
							publishProgress(999);
                            return;
                        }
						sichernErg = new FileWriter(file);
						cursor =db.rawQuery("select * from color ", null);
						resultCounter = 0;
						relevantData = "co_key;co_name;co_back;co_text;co_button;co_input;co_detailtotal;co_detailseries;co_detailteiler;co_system" + lineSep;
						sichernErg.write(relevantData);
						sichernErg.flush();
						if (cursor.getCount() > 0) {
							while (!cursor.isLast()) {
								cursor.moveToNext();
								resultCounter++;
								relevantData = cursor.getString(cursor.getColumnIndex("co_key")) + ";"
										+ cursor.getString(cursor.getColumnIndex("co_name")) + ";"
										+ cursor.getString(cursor.getColumnIndex("co_back")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("co_text")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("co_button")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("co_input")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("co_detailtotal")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("co_detailseries")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("co_detailteiler")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("co_system"));
								sichernErg.write(relevantData + lineSep);
								sichernErg.flush();
							}
						}

						if (cursor != null)
							cursor.close();
						sichernErg.close();
						publishProgress(47);
		                progressDialog.setProgress(47);	  


						file = new File(backupDirectory, "Backup_Colordetail.csv");
						if (!prepareFile(file)){
							publishProgress(999);
                            return;
                        }
						sichernErg = new FileWriter(file);
						cursor =db.rawQuery("select * from colordetail ", null);
						resultCounter = 0;
						relevantData = "cd_key;cd_name;cd_from1;cd_to1;cd_color1;cd_from2;cd_to2;cd_color2;cd_from3;cd_to3;cd_color3;cd_from4;cd_to4;cd_color4;cd_from5;cd_to5;cd_color5" + lineSep;
						sichernErg.write(relevantData);
						sichernErg.flush();
						if (cursor.getCount() > 0) {
							while (!cursor.isLast()) {
								cursor.moveToNext();
								resultCounter++;
								relevantData = cursor.getString(cursor.getColumnIndex("cd_key")) + ";"
										+ cursor.getString(cursor.getColumnIndex("cd_name")) + ";"
										+ cursor.getString(cursor.getColumnIndex("cd_from1")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("cd_to1")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("cd_color1")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("cd_from2")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("cd_to2")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("cd_color2")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("cd_from3")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("cd_to3")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("cd_color3")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("cd_from4")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("cd_to4")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("cd_color4")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("cd_from5")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("cd_to5")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("cd_color5"));
								sichernErg.write(relevantData + lineSep);
								sichernErg.flush();
							}
						}
						if (cursor != null)
							cursor.close();
						sichernErg.close();
						publishProgress(50);
		                progressDialog.setProgress(50);	  

		                
						file = new File(backupDirectory, "Backup_Coldefheader.csv");
						if (!prepareFile(file)){
							publishProgress(999);
                            return;
                        }
						sichernErg = new FileWriter(file);
						cursor =db.rawQuery("select * from coldefheader ", null);
						resultCounter = 0;
						relevantData = "ch_forgui;ch_key;ch_name;ch_landscape;ch_active" + lineSep;
						sichernErg.write(relevantData);
						sichernErg.flush();
						if (cursor.getCount() > 0) {
							while (!cursor.isLast()) {
								cursor.moveToNext();
								resultCounter++;
								relevantData = cursor.getString(cursor.getColumnIndex("ch_forgui")) + ";"
										+ cursor.getString(cursor.getColumnIndex("ch_key")) + ";"
										+ cursor.getString(cursor.getColumnIndex("ch_name")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("ch_landscape")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("ch_active"));
								sichernErg.write(relevantData + lineSep);
								sichernErg.flush();
							}
						}
						if (cursor != null)
							cursor.close();
						sichernErg.close();
						publishProgress(53);
		                progressDialog.setProgress(53);	  

		                
						file = new File(backupDirectory, "Backup_Coldefitem.csv");
						if (!prepareFile(file)){
							publishProgress(999);
                            return;
                        }
						sichernErg = new FileWriter(file);
						cursor =db.rawQuery("select * from coldefitem ", null);
						resultCounter = 0;
						relevantData = "ci_key;ci_line;ci_column;ci_field;ci_gravity;ci_bold;ci_percentage" + lineSep;
						sichernErg.write(relevantData);
						sichernErg.flush();
						if (cursor.getCount() > 0) {
							while (!cursor.isLast()) {
								cursor.moveToNext();
								resultCounter++;
								relevantData = cursor.getString(cursor.getColumnIndex("ci_key")) + ";"
										+ cursor.getString(cursor.getColumnIndex("ci_line")) + ";"
										+ cursor.getString(cursor.getColumnIndex("ci_column")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("ci_field")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("ci_gravity")) + ";"
										+ cursor.getString(cursor.getColumnIndex("ci_bold")) + ";"
										+ cursor.getString(cursor.getColumnIndex("ci_percentage"));
								sichernErg.write(relevantData + lineSep);
								sichernErg.flush();
							}
						}
						if (cursor != null)
							cursor.close();
						sichernErg.close();
						publishProgress(57);
		                progressDialog.setProgress(57);	  
		                
		                
						file = new File(backupDirectory, "Backup_ReportProfile.csv");
						if (!prepareFile(file)){
							publishProgress(999);
                            return;
                        }
						sichernErg = new FileWriter(file);
						cursor =db.rawQuery("select * from reportprofile ", null);
						resultCounter = 0;
						relevantData = "pr_key;pr_bez;pr_report1;pr_report2;pr_report3;pr_report4;pr_report5;pr_report6;pr_report7;pr_report8;pr_report9;pr_report10;pr_report11;pr_report12;pr_report13;pr_report14;pr_report15;pr_filter1;pr_filter2;pr_filter3;pr_filterselect;pr_showuser;pr_showdesc" + lineSep;
						sichernErg.write(relevantData);
						sichernErg.flush();
						if (cursor.getCount() > 0) {
							while (!cursor.isLast()) {
								cursor.moveToNext();
								resultCounter++;
								relevantData = cursor.getString(cursor.getColumnIndex("pr_key")) + ";"
										+ cursor.getString(cursor.getColumnIndex("pr_bez")) + ";"
										+ cursor.getString(cursor.getColumnIndex("pr_report1")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("pr_report2")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("pr_report3")) + ";"
										+ cursor.getString(cursor.getColumnIndex("pr_report4")) + ";"
										+ cursor.getString(cursor.getColumnIndex("pr_report5")) + ";"
										+ cursor.getString(cursor.getColumnIndex("pr_report6")) + ";"
										+ cursor.getString(cursor.getColumnIndex("pr_report7")) + ";"
										+ cursor.getString(cursor.getColumnIndex("pr_report8")) + ";"
										+ cursor.getString(cursor.getColumnIndex("pr_report9")) + ";"
										+ cursor.getString(cursor.getColumnIndex("pr_report10")) + ";"
										+ cursor.getString(cursor.getColumnIndex("pr_report11")) + ";"
										+ cursor.getString(cursor.getColumnIndex("pr_report12")) + ";"
										+ cursor.getString(cursor.getColumnIndex("pr_report13")) + ";"
										+ cursor.getString(cursor.getColumnIndex("pr_report14")) + ";"
										+ cursor.getString(cursor.getColumnIndex("pr_report15")) + ";"
										+ cursor.getString(cursor.getColumnIndex("pr_filter1")) + ";"
										+ cursor.getString(cursor.getColumnIndex("pr_filter2")) + ";"
										+ cursor.getString(cursor.getColumnIndex("pr_filter3")) + ";"
										+ cursor.getString(cursor.getColumnIndex("pr_filterselect")) + ";"
										+ cursor.getString(cursor.getColumnIndex("pr_showuser")) + ";"
										+ cursor.getString(cursor.getColumnIndex("pr_showdesc"));
								sichernErg.write(relevantData + lineSep);
								sichernErg.flush();
							}
						}
						if (cursor != null)
							cursor.close();
						sichernErg.close();
						publishProgress(60);
		                progressDialog.setProgress(60);
		                backupMessage+=getResources().getString(R.string.reportProfiles).concat(": ").concat(String.valueOf(resultCounter)).concat("\n");		
		                
						/*
						 * Diagramme
						 */
		                
						file = new File(backupDirectory, "Backup_Grafic.csv");
						if (!prepareFile(file)){
							publishProgress(999);
                            return;
                        }
						sichernErg = new FileWriter(file);
						// The one section that passes every field through sec, so a null graphic
						// setting is written as an empty field rather than as the text null.
						cursor =db.rawQuery("select * from grafic ", null);
						resultCounter = 0;
						relevantData = "gr_key;gr_bez;gr_line1;gr_colorline1;gr_colorpoint1;gr_average1;gr_text1;gr_line2;gr_colorline2;gr_colorpoint2;gr_average2;gr_text2;gr_line3;gr_colorline3;gr_colorpoint3;gr_average3;gr_text3;gr_line4;gr_colorline4;gr_colorpoint4;gr_average4;gr_text4;gr_line5;gr_colorline5;gr_colorpoint5;gr_average5;gr_text5;gr_line6;gr_colorline6;gr_colorpoint6;gr_average6;gr_text6;gr_line7;gr_colorline7;gr_colorpoint7;gr_average7;gr_text7 " + lineSep;
						sichernErg.write(relevantData);
						sichernErg.flush();
						if (cursor.getCount() > 0) {
							while (!cursor.isLast()) {
								cursor.moveToNext();
								resultCounter++;
								relevantData = sec(cursor.getString(cursor.getColumnIndex("gr_key"))) + ";"
										+ sec(cursor.getString(cursor.getColumnIndex("gr_bez"))) + ";"
										+ sec(cursor.getString(cursor.getColumnIndex("gr_line1"))) + ";" 
										+ sec(cursor.getString(cursor.getColumnIndex("gr_colorline1"))) + ";" 
										+ sec(cursor.getString(cursor.getColumnIndex("gr_colorpoint1"))) + ";" 
										+ sec(cursor.getString(cursor.getColumnIndex("gr_average1"))) + ";" 
										+ sec(cursor.getString(cursor.getColumnIndex("gr_text1"))) + ";" 
										+ sec(cursor.getString(cursor.getColumnIndex("gr_line2"))) + ";" 
										+ sec(cursor.getString(cursor.getColumnIndex("gr_colorline2"))) + ";" 
										+ sec(cursor.getString(cursor.getColumnIndex("gr_colorpoint2"))) + ";" 
										+ sec(cursor.getString(cursor.getColumnIndex("gr_average2"))) + ";" 
										+ sec(cursor.getString(cursor.getColumnIndex("gr_text2"))) + ";" 
										+ sec(cursor.getString(cursor.getColumnIndex("gr_line3"))) + ";" 
										+ sec(cursor.getString(cursor.getColumnIndex("gr_colorline3"))) + ";" 
										+ sec(cursor.getString(cursor.getColumnIndex("gr_colorpoint3"))) + ";" 
										+ sec(cursor.getString(cursor.getColumnIndex("gr_average3"))) + ";" 
										+ sec(cursor.getString(cursor.getColumnIndex("gr_text3"))) + ";"
										+ sec(cursor.getString(cursor.getColumnIndex("gr_line4"))) + ";" 
										+ sec(cursor.getString(cursor.getColumnIndex("gr_colorline4"))) + ";" 
										+ sec(cursor.getString(cursor.getColumnIndex("gr_colorpoint4"))) + ";" 
										+ sec(cursor.getString(cursor.getColumnIndex("gr_average4"))) + ";" 
										+ sec(cursor.getString(cursor.getColumnIndex("gr_text4"))) + ";"
										+ sec(cursor.getString(cursor.getColumnIndex("gr_line5"))) + ";" 
										+ sec(cursor.getString(cursor.getColumnIndex("gr_colorline5"))) + ";" 
										+ sec(cursor.getString(cursor.getColumnIndex("gr_colorpoint5"))) + ";" 
										+ sec(cursor.getString(cursor.getColumnIndex("gr_average5"))) + ";" 
										+ sec(cursor.getString(cursor.getColumnIndex("gr_text5"))) + ";"
										+ sec(cursor.getString(cursor.getColumnIndex("gr_line6"))) + ";" 
										+ sec(cursor.getString(cursor.getColumnIndex("gr_colorline6"))) + ";" 
										+ sec(cursor.getString(cursor.getColumnIndex("gr_colorpoint6"))) + ";" 
										+ sec(cursor.getString(cursor.getColumnIndex("gr_average6"))) + ";" 
										+ sec(cursor.getString(cursor.getColumnIndex("gr_text6"))) + ";"
										+ sec(cursor.getString(cursor.getColumnIndex("gr_line7"))) + ";" 
										+ sec(cursor.getString(cursor.getColumnIndex("gr_colorline7"))) + ";" 
										+ sec(cursor.getString(cursor.getColumnIndex("gr_colorpoint7"))) + ";" 
										+ sec(cursor.getString(cursor.getColumnIndex("gr_average7"))) + ";" 
										+ sec(cursor.getString(cursor.getColumnIndex("gr_text7")));
	
								sichernErg.write(relevantData + lineSep);
								sichernErg.flush();
							}
						}
						if (cursor != null)
							cursor.close();
						sichernErg.close();
						publishProgress(65);
		                progressDialog.setProgress(65);	  
  
		                
						/*
						 * Materialien
						 */
						file = new File(backupDirectory, "Backup_MaterialProfile.csv");
						if (!prepareFile(file)){
							publishProgress(999);
                            return;
                        }
						sichernErg = new FileWriter(file);
						// Material profiles carry twenty mp_mat and twenty mp_use columns; header
						// and row list them in the same order, all mp_mat first and then all
						// mp_use.
						cursor =db.rawQuery("select * from materialprofile ", null);
						resultCounter = 0;
						relevantData = "mp_key;mp_bez;mp_mat1;mp_mat2;mp_mat3;mp_mat4;mp_mat5;mp_mat6;mp_mat7;mp_mat8;mp_mat9;mp_mat10;mp_mat11;mp_mat12;mp_mat13;mp_mat14;mp_mat15;mp_mat16;mp_mat17;mp_mat18;mp_mat19;mp_mat20;mp_use1;mp_use2;mp_use3;mp_use4;mp_use5;mp_use6;mp_use7;mp_use8;mp_use9;mp_use10;mp_use11;mp_use12;mp_use13;mp_use14;mp_use15;mp_use16;mp_use17;mp_use18;mp_use19;mp_use20" + lineSep;
						sichernErg.write(relevantData);
						sichernErg.flush();
						if (cursor.getCount() > 0) {
							while (!cursor.isLast()) {
								cursor.moveToNext();
								resultCounter++;
								relevantData = cursor.getString(cursor.getColumnIndex("mp_key")) + ";"
										+ cursor.getString(cursor.getColumnIndex("mp_bez")) + ";"
										+ cursor.getString(cursor.getColumnIndex("mp_mat1")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("mp_mat2")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("mp_mat3")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("mp_mat4")) + ";"
										+ cursor.getString(cursor.getColumnIndex("mp_mat5")) + ";"
										+ cursor.getString(cursor.getColumnIndex("mp_mat6")) + ";"
										+ cursor.getString(cursor.getColumnIndex("mp_mat7")) + ";"
										+ cursor.getString(cursor.getColumnIndex("mp_mat8")) + ";"
										+ cursor.getString(cursor.getColumnIndex("mp_mat9")) + ";"
										+ cursor.getString(cursor.getColumnIndex("mp_mat10")) + ";"
										+ cursor.getString(cursor.getColumnIndex("mp_mat11")) + ";"
										+ cursor.getString(cursor.getColumnIndex("mp_mat12")) + ";"
										+ cursor.getString(cursor.getColumnIndex("mp_mat13")) + ";"
										+ cursor.getString(cursor.getColumnIndex("mp_mat14")) + ";"
										+ cursor.getString(cursor.getColumnIndex("mp_mat15")) + ";"
										+ cursor.getString(cursor.getColumnIndex("mp_mat16")) + ";"
										+ cursor.getString(cursor.getColumnIndex("mp_mat17")) + ";"
										+ cursor.getString(cursor.getColumnIndex("mp_mat18")) + ";"
										+ cursor.getString(cursor.getColumnIndex("mp_mat19")) + ";"
										+ cursor.getString(cursor.getColumnIndex("mp_mat20")) + ";"
										+ cursor.getString(cursor.getColumnIndex("mp_use1")) + ";"
										+ cursor.getString(cursor.getColumnIndex("mp_use2")) + ";"
										+ cursor.getString(cursor.getColumnIndex("mp_use3")) + ";"
										+ cursor.getString(cursor.getColumnIndex("mp_use4")) + ";"
										+ cursor.getString(cursor.getColumnIndex("mp_use5")) + ";"
										+ cursor.getString(cursor.getColumnIndex("mp_use6")) + ";"
										+ cursor.getString(cursor.getColumnIndex("mp_use7")) + ";"
										+ cursor.getString(cursor.getColumnIndex("mp_use8")) + ";"
										+ cursor.getString(cursor.getColumnIndex("mp_use9")) + ";"
										+ cursor.getString(cursor.getColumnIndex("mp_use10")) + ";"
										+ cursor.getString(cursor.getColumnIndex("mp_use11")) + ";"
										+ cursor.getString(cursor.getColumnIndex("mp_use12")) + ";"
										+ cursor.getString(cursor.getColumnIndex("mp_use13")) + ";"
										+ cursor.getString(cursor.getColumnIndex("mp_use14")) + ";"
										+ cursor.getString(cursor.getColumnIndex("mp_use15")) + ";"
										+ cursor.getString(cursor.getColumnIndex("mp_use16")) + ";"
										+ cursor.getString(cursor.getColumnIndex("mp_use17")) + ";"
										+ cursor.getString(cursor.getColumnIndex("mp_use18")) + ";"
										+ cursor.getString(cursor.getColumnIndex("mp_use19")) + ";"
										+ cursor.getString(cursor.getColumnIndex("mp_use20"));
								sichernErg.write(relevantData + lineSep);
								sichernErg.flush();
							}
						}
						if (cursor != null)
							cursor.close();
						sichernErg.close();
						publishProgress(70);
		                progressDialog.setProgress(70);	  

		                
						file = new File(backupDirectory, "Backup_Materials.csv");
						if (!prepareFile(file)){
							publishProgress(999);
                            return;
                        }
						sichernErg = new FileWriter(file);
						cursor =db.rawQuery("select * from materials ", null);
						resultCounter = 0;
						relevantData = "ma_key;ma_bez;ma_mand" + lineSep;
						sichernErg.write(relevantData);
						sichernErg.flush();
						if (cursor.getCount() > 0) {
							while (!cursor.isLast()) {
								cursor.moveToNext();
								resultCounter++;
								relevantData = cursor.getString(cursor.getColumnIndex("ma_key")) + ";"
										+ cursor.getString(cursor.getColumnIndex("ma_bez")) + ";"
										+ cursor.getString(cursor.getColumnIndex("ma_mand"));
								sichernErg.write(relevantData + lineSep);
								sichernErg.flush();
							}
						}
						if (cursor != null)
							cursor.close();
						sichernErg.close();
						publishProgress(75);
		                progressDialog.setProgress(75);	  
		                
		                /*
		                 * Sichern der zu Sortieren Dinger
		                 */
		                
						file = new File(backupDirectory, "Backup_Contents.csv");
						if (!prepareFile(file)){
							publishProgress(999);
                            return;
                        }
						sichernErg = new FileWriter(file);
						cursor =db.rawQuery("select * from contents ", null);
						resultCounter = 0;
						relevantData = "cn_type;cn_contentkey;cn_key;cn_bez" + lineSep;
						sichernErg.write(relevantData);
						sichernErg.flush();
						if (cursor.getCount() > 0) {
							while (!cursor.isLast()) {
								cursor.moveToNext();
								resultCounter++;
								relevantData = cursor.getString(cursor.getColumnIndex("cn_type")) + ";"
										+ cursor.getString(cursor.getColumnIndex("cn_contentkey")) + ";"
										+ cursor.getString(cursor.getColumnIndex("cn_key")) + ";"
										+ cursor.getString(cursor.getColumnIndex("cn_bez"));
								sichernErg.write(relevantData + lineSep);
								sichernErg.flush();
							}
						}
						if (cursor != null)
							cursor.close();
						sichernErg.close();
						publishProgress(80);
		                progressDialog.setProgress(80);	  
		                
		                /*
                         * Sichern der Schusssetup-Profile
                         */
		                
                        file = new File(backupDirectory, "Backup_SetupProfile.csv");
                        if (!prepareFile(file)){
                            publishProgress(999);
                            return;
                        }
                        sichernErg = new FileWriter(file);
                        // Setup profiles follow the same layout as material profiles: key, label,
                        // twenty sp_val columns and then twenty sp_use columns, in header order.
                        cursor =db.rawQuery("select * from setupprofile ", null);
                        resultCounter = 0;
                        relevantData = "sp_key;sp_bez;sp_val1;sp_val2;sp_val3;sp_val4;sp_val5;sp_val6;sp_val7;sp_val8;sp_val9;sp_val10;sp_val11;sp_val12;sp_val13;sp_val14;sp_val15;sp_val16;sp_val17;sp_val18;sp_val19;sp_val20;sp_use1;sp_use2;sp_use3;sp_use4;sp_use5;sp_use6;sp_use7;sp_use8;sp_use9;sp_use10;sp_use11;sp_use12;sp_use13;sp_use14;sp_use15;sp_use16;sp_use17;sp_use18;sp_use19;sp_use20" + lineSep;
                        sichernErg.write(relevantData);
                        sichernErg.flush();
                        if (cursor.getCount() > 0) {
                            while (!cursor.isLast()) {
                                cursor.moveToNext();
                                resultCounter++;
                                relevantData = cursor.getString(cursor.getColumnIndex("sp_key")) + ";" 
                                        + cursor.getString(cursor.getColumnIndex("sp_bez")) + ";" 
                                        + cursor.getString(cursor.getColumnIndex("sp_val1")) + ";" 
                                        + cursor.getString(cursor.getColumnIndex("sp_val2")) + ";"
                                        + cursor.getString(cursor.getColumnIndex("sp_val3")) + ";"
                                        + cursor.getString(cursor.getColumnIndex("sp_val4")) + ";"
                                        + cursor.getString(cursor.getColumnIndex("sp_val5")) + ";"
                                        + cursor.getString(cursor.getColumnIndex("sp_val6")) + ";"
                                        + cursor.getString(cursor.getColumnIndex("sp_val7")) + ";"
                                        + cursor.getString(cursor.getColumnIndex("sp_val8")) + ";"
                                        + cursor.getString(cursor.getColumnIndex("sp_val9")) + ";"
                                        + cursor.getString(cursor.getColumnIndex("sp_val10")) + ";"
                                        + cursor.getString(cursor.getColumnIndex("sp_val11")) + ";"
                                        + cursor.getString(cursor.getColumnIndex("sp_val12")) + ";"
                                        + cursor.getString(cursor.getColumnIndex("sp_val13")) + ";"
                                        + cursor.getString(cursor.getColumnIndex("sp_val14")) + ";"
                                        + cursor.getString(cursor.getColumnIndex("sp_val15")) + ";"
                                        + cursor.getString(cursor.getColumnIndex("sp_val16")) + ";"
                                        + cursor.getString(cursor.getColumnIndex("sp_val17")) + ";"
                                        + cursor.getString(cursor.getColumnIndex("sp_val18")) + ";"
                                        + cursor.getString(cursor.getColumnIndex("sp_val19")) + ";"
                                        + cursor.getString(cursor.getColumnIndex("sp_val20")) + ";"
                                        + cursor.getString(cursor.getColumnIndex("sp_use1")) + ";"
                                        + cursor.getString(cursor.getColumnIndex("sp_use2")) + ";"
                                        + cursor.getString(cursor.getColumnIndex("sp_use3")) + ";"
                                        + cursor.getString(cursor.getColumnIndex("sp_use4")) + ";"
                                        + cursor.getString(cursor.getColumnIndex("sp_use5")) + ";"
                                        + cursor.getString(cursor.getColumnIndex("sp_use6")) + ";"
                                        + cursor.getString(cursor.getColumnIndex("sp_use7")) + ";"
                                        + cursor.getString(cursor.getColumnIndex("sp_use8")) + ";"
                                        + cursor.getString(cursor.getColumnIndex("sp_use9")) + ";"
                                        + cursor.getString(cursor.getColumnIndex("sp_use10")) + ";"
                                        + cursor.getString(cursor.getColumnIndex("sp_use11")) + ";"
                                        + cursor.getString(cursor.getColumnIndex("sp_use12")) + ";"
                                        + cursor.getString(cursor.getColumnIndex("sp_use13")) + ";"
                                        + cursor.getString(cursor.getColumnIndex("sp_use14")) + ";"
                                        + cursor.getString(cursor.getColumnIndex("sp_use15")) + ";"
                                        + cursor.getString(cursor.getColumnIndex("sp_use16")) + ";"
                                        + cursor.getString(cursor.getColumnIndex("sp_use17")) + ";"
                                        + cursor.getString(cursor.getColumnIndex("sp_use18")) + ";"
                                        + cursor.getString(cursor.getColumnIndex("sp_use19")) + ";"
                                        + cursor.getString(cursor.getColumnIndex("sp_use20"));
                                sichernErg.write(relevantData + lineSep);
                                sichernErg.flush();
                            }
                        }
                        if (cursor != null)
                            cursor.close();
                        sichernErg.close();
                        publishProgress(85);
                        progressDialog.setProgress(85);
                        
		                
						file = new File(backupDirectory, "Backup_Setup.csv");
						if (!prepareFile(file)){
							publishProgress(999);
                            return;
                        }
						sichernErg = new FileWriter(file);
						cursor =db.rawQuery("select * from setup ", null);
						resultCounter = 0;
						relevantData = "se_key;se_bez;se_mand" + lineSep;
						sichernErg.write(relevantData);
						sichernErg.flush();
						if (cursor.getCount() > 0) {
							while (!cursor.isLast()) {
								cursor.moveToNext();
								resultCounter++;
								relevantData = cursor.getString(cursor.getColumnIndex("se_key")) + ";"
										+ cursor.getString(cursor.getColumnIndex("se_bez")) + ";"
										+ cursor.getString(cursor.getColumnIndex("se_mand"));
								sichernErg.write(relevantData + lineSep);
								sichernErg.flush();
							}
						}
						if (cursor != null)
							cursor.close();
						sichernErg.close();
						publishProgress(90);
		                progressDialog.setProgress(90);	  
		                
		                /*
		                 * Sichern der Verwendeten Setup-Contents
		                 */
		                
						file = new File(backupDirectory, "Backup_ResSetup.csv");
						if (!prepareFile(file)){
							publishProgress(999);
                            return;
                        }
						sichernErg = new FileWriter(file);
						// ressetup rows hold twenty rs_set values followed by rs_user, rs_date and
						// rs_time, written in header order.
						cursor =db.rawQuery("select * from ressetup ", null);
						resultCounter = 0;
						relevantData = "rs_set1;rs_set2;rs_set3;rs_set4;rs_set5;rs_set6;rs_set7;rs_set8;rs_set9;rs_set10;rs_set11;rs_set12;rs_set13;rs_set14;rs_set15;rs_set16;rs_set17;rs_set18;rs_set19;rs_set20;rs_user;rs_date;rs_time" + lineSep;
						sichernErg.write(relevantData);
						sichernErg.flush();
						if (cursor.getCount() > 0) {
							while (!cursor.isLast()) {
								cursor.moveToNext();
								resultCounter++;
								relevantData = cursor.getString(cursor.getColumnIndex("rs_set1")) + ";"
										+ cursor.getString(cursor.getColumnIndex("rs_set2")) + ";"
										+ cursor.getString(cursor.getColumnIndex("rs_set3")) + ";"
										+ cursor.getString(cursor.getColumnIndex("rs_set4")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("rs_set5")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("rs_set6")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("rs_set7")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("rs_set8")) + ";" 
										+ cursor.getString(cursor.getColumnIndex("rs_set9")) + ";"
										+ cursor.getString(cursor.getColumnIndex("rs_set10")) + ";"
										+ cursor.getString(cursor.getColumnIndex("rs_set11")) + ";"
										+ cursor.getString(cursor.getColumnIndex("rs_set12")) + ";"
										+ cursor.getString(cursor.getColumnIndex("rs_set13")) + ";"
										+ cursor.getString(cursor.getColumnIndex("rs_set14")) + ";"
										+ cursor.getString(cursor.getColumnIndex("rs_set15")) + ";"
										+ cursor.getString(cursor.getColumnIndex("rs_set16")) + ";"
										+ cursor.getString(cursor.getColumnIndex("rs_set17")) + ";"
										+ cursor.getString(cursor.getColumnIndex("rs_set18")) + ";"
										+ cursor.getString(cursor.getColumnIndex("rs_set19")) + ";"
										+ cursor.getString(cursor.getColumnIndex("rs_set20")) + ";"
										+ cursor.getString(cursor.getColumnIndex("rs_user")) + ";"
										+ cursor.getString(cursor.getColumnIndex("rs_date")) + ";"
										+ cursor.getString(cursor.getColumnIndex("rs_time"));
								sichernErg.write(relevantData + lineSep);
								sichernErg.flush();
							}
						}
						if (cursor != null)
							cursor.close();
						sichernErg.close();
						publishProgress(95);
		                progressDialog.setProgress(95);	  
					
		                
						// Preferences are not read from the database: each line is key=value built
						// from shAppl getters, and restorePrefs stores each pair with a non-empty
						// key and value back under the text left of '='.
						file = new File(backupDirectory, "Backup_Prefs.csv");
						if (!prepareFile(file)){
							publishProgress(999);
                            return;
                        }
						sichernErg = new FileWriter(file);
						sichernErg.write("prefDefaultUser=".concat(shAppl.getDefaultUserFromPref()).concat(lineSep));
						sichernErg.flush();
						sichernErg.write("prefDefaultResultType=".concat(shAppl.getDefaultResultType()).concat(lineSep));
						sichernErg.flush();
						sichernErg.write("prefImportResultType=".concat(shAppl.getDefaultImportResultType()).concat(lineSep));
						sichernErg.flush();
						// Boolean settings are written as true or false; restorePrefs writes
						// alwaysShowNews, time24Hours and autoOpenKeyboard back with putBoolean,
						// and every other key as a string.
						sichernErg.write("alwaysShowNews=".concat(Boolean.valueOf(shAppl.getPrefAlwaysShowNews()).toString()).concat(lineSep));
						sichernErg.flush();
						sichernErg.write("textSize=".concat(shAppl.getPrefsTextSizeAsString()).concat(lineSep));
						sichernErg.flush();
						sichernErg.write("textSizeDetail=".concat(shAppl.getPrefsTextSizeDetailAsString()).concat(lineSep));
						sichernErg.flush();
						sichernErg.write("textSizeHeadline=".concat(shAppl.getPrefsTextSizeHeadlineAsString()).concat(lineSep));
						sichernErg.flush();
						sichernErg.write("textSizeButton=".concat(shAppl.getPrefsTextSizeButtonAsString()).concat(lineSep));
						sichernErg.flush();
						sichernErg.write("decimals=".concat(shAppl.getPrefsDecimalsAsString()).concat(lineSep));
						sichernErg.flush();
						sichernErg.write("autoOpenKeyboard=".concat(Boolean.valueOf(shAppl.getPrefAutoOpenKeyboardAsBoolean()).toString()).concat(lineSep));
						sichernErg.flush();
						sichernErg.write("splashTime=".concat(shAppl.getPrefsSplashTimeAsString()).concat(lineSep));
						sichernErg.flush();
						sichernErg.write("startBild=".concat(shAppl.getPrefsStartBild()).concat(lineSep));
						sichernErg.flush();
						sichernErg.write("prefDateFormat=".concat(shAppl.getPrefDateFormat()).concat(lineSep));
						sichernErg.flush();
						sichernErg.write("prefDateSeperator=".concat(shAppl.getPrefDateSeperator()).concat(lineSep));
						sichernErg.flush();
						sichernErg.write("time24Hours=".concat(Boolean.valueOf(shAppl.getPrefTime24Hours()).toString()).concat(lineSep));
						sichernErg.flush();
						// The RESULTLIST, RESULTDETAIL and GRAFIC arguments select separate size
						// settings, written under their own keys so they restore independently of
						// the general text sizes.
						sichernErg.write("textSizeResultList=".concat(shAppl.getPrefsTextSizeAsString("RESULTLIST")).concat(lineSep));
						sichernErg.flush();
						sichernErg.write("textSizeHeadlineResultList=".concat(shAppl.getPrefsTextSizeHeadlineAsString("RESULTLIST")).concat(lineSep));
						sichernErg.flush();
						sichernErg.write("sortResultList=".concat(shAppl.getPrefsSortResultList()).concat(lineSep));
						sichernErg.flush();
						sichernErg.write("theme=".concat(shAppl.getPrefsDefaultTheme()).concat(lineSep));
						sichernErg.flush();
						sichernErg.write("toolBarColor=".concat(shAppl.getStandardToolBarColor()).concat(lineSep));
						sichernErg.flush();
						sichernErg.write("accentColor=".concat(shAppl.getPrefDefaultAccentColor()).concat(lineSep));
						sichernErg.flush();
						sichernErg.write("textSizeResultDetail=".concat(shAppl.getPrefsTextSizeDetailAsString("RESULTDETAIL")).concat(lineSep));
						sichernErg.flush();
						sichernErg.write("textSizeGrafic=".concat(shAppl.getPrefsTextSizeDetailAsString("GRAFIC")).concat(lineSep));
						sichernErg.flush();
						sichernErg.close();

						
						file = new File(backupDirectory, "Backup_Info.csv");
						if (!prepareFile(file)){
							publishProgress(999);
                            return;
                        }
						sichernErg = new FileWriter(file);
						// Writes the single line Backup Version:30; restoreSingleFiles splits it
						// on ':' and refuses to restore when the number is not 30.
						sichernErg.write("Backup Version:".concat(String.valueOf(30)).concat(lineSep));
						sichernErg.flush();
						
						sichernErg.close();
						// Reached only after every file was written and closed; onProgressUpdate
						// turns 100 into the success toast.
						publishProgress(100);			
						progressDialog.setProgress(100);
					} catch (IOException e) {
						Log.w(TAG, "Unable to write", e);
						errorMessage=e;
						if (sichernErg != null) {try {
							sichernErg.close();} catch (IOException e1) {
							Log.w(TAG, "Exception closing file", e1);
							errorMessage=e1;}}
						return;
				}
		}
					
		}

		/**
		 * Only asks for confirmation; the restore itself starts from onPositiveButton through
		 * doRestore once OK is pressed on the CONFIRM_RESTORE dialog.
		 */
		private void restore() {
		if (checkMedium()) {
	        showDialog(InterfaceActivity.this,R.string.confirm,R.string.hilfe2,R.string.ok,R.string.cancel,CONFIRM_RESTORE,0);
        }
	}

		
		/**
		 * Any state other than Environment.MEDIA_MOUNTED, including read-only or removed
		 * storage, blocks the action with a toast.
		 */
		private boolean checkMedium(){
			String state = Environment.getExternalStorageState();
			if (!state.equals(Environment.MEDIA_MOUNTED)){
				Toast.makeText(InterfaceActivity.this, getResources().getString(R.string.error15), Toast.LENGTH_LONG).show();
				return false;
			}
			return true;
		}
		
		/**
		 * Keeps one previous copy of each backup file. An existing file is renamed with an _old
		 * suffix, replacing any older _old copy, and an empty file is created under the original
		 * name, so Backup_User.csv becomes Backup_User.csv_old. Returns false, with the exception
		 * stored in errorMessage, when createNewFile throws.
		 */
		private boolean prepareFile(File file){
			try {
				if (!file.exists()) {
					Log.w(TAG, "File Doesn't Exists!");
					file.createNewFile();
				}else{
					String fileTmpName=file.getName().concat("_old");
				    File tmpFile=new File(file.getParent(),fileTmpName);
				    if (tmpFile.exists()){
				    	tmpFile.delete();
				    }
				    file.renameTo(tmpFile);
				    file.createNewFile();
				}
				return true;
			} catch (IOException e) {
				Log.w(TAG, "Unable to write", e);
				errorMessage= e;
				}
			return false;
		}
		
		/**
		 * Only asks for confirmation; doImport runs from onPositiveButton when OK is pressed on
		 * the CONFIRM_IMPORT dialog.
		 */
		private void importX(){
		showDialog(InterfaceActivity.this,R.string.confirm,R.string.doImport,R.string.ok,R.string.cancel,CONFIRM_IMPORT,0);
	}
				

		/**
		 * Runs on the UI thread from onPositiveButton. Reads Import.csv from the backup folder:
		 * the first line names the columns in German or English, and each following line becomes
		 * one result2 row. Returns false when the folder or file is missing or reading fails, and
		 * true when storage is not mounted, after checkMedium's toast.
		 */
		private boolean doImport() {
			if (checkMedium()){
				int importCounter = 0;
                File rootPath = Environment.getExternalStorageDirectory();
                File backupDirectory = new File(rootPath.getAbsolutePath() + "/"+ Environment.DIRECTORY_DOCUMENTS+"/shooting/");
                // The backup folder has to exist before Import.csv is even looked for; each
                // missing piece gets its own error dialog, and the import stops before the button
                // is disabled.
                if (!backupDirectory.exists()){
                    showErrorMessageDialog(ERROR1, R.string.error8);
                    return false;
                }

                File file = new File(backupDirectory, "Import.csv");
				if (!file.exists()){
					showErrorMessageDialog(ERROR6, R.string.error13);
					return false;
				}		

				// Disabled while the file is read and enabled again after the finally block,
				// whether the import succeeded or not.
				importButton.setEnabled(false);
				String relevantData = "";
				BufferedReader reader = null; 
				boolean importOK = true;
				try {
					ContentValues values = new ContentValues();
					reader = new BufferedReader(new FileReader(file));
					// The first line supplies the column titles; a value's position in each data
					// line selects its title.
					relevantData = reader.readLine();
					String spaltenNamen[] = relevantData.split(";");
					relevantData = reader.readLine();
					// Stops at end of file or at the first empty line, so nothing after a blank
					// line is imported.
					while (relevantData != null && !relevantData.equals("")) {
						String[] werte = relevantData.split(";");
						// values is reused across lines, so it is cleared and refilled with the
						// defaults below for every row.
						values.clear();
						/*
						 * Initialisieren mit Defaultwerten
						 */
						values.put("re_rs1", 0);
						values.put("re_rs2", 0);
						values.put("re_rs3", 0);
						values.put("re_rs4", 0);
						values.put("re_rs5", 0);
						values.put("re_rs6", 0);
						values.put("re_rs7", 0);
						values.put("re_rs8", 0);
						values.put("re_rs9", 0);
						values.put("re_rs10", 0);
						values.put("re_rs11", 0);
						values.put("re_rs12", 0);
						values.put("re_type", shAppl.getDefaultImportResultType());
						values.put("re_rsgesamt", 0);
						values.put("re_user", shAppl.getDefaultUser());
						// Imported rows get time 00:00:00 and an all-zero date unless the file
						// supplies a date; doImportDelete removes result2 rows by exactly this
						// time.
						values.put("re_time", "00:00:00");
						values.put("re_date", "00-00-00");
						values.put("re_teiler", 0.0);
						
						// Each value is paired with the title at the same position; titles that
						// map to no result2 column leave spalte empty and the value is skipped.
						for (int i = 0; i < werte.length; i++){
							String wert = werte[i];
							String spalte = "";
							// A substring test against the list of known titles screens out
							// unrelated names before the exact comparisons below pick the target
							// column.
							if ("Datum;Summe;Typ;Serie1;Serie2;Serie3;Serie4;Serie5;Serie6;Serie7;Serie8;Serie9;Serie10;Serie11;Serie12;TeilerDate,Total,Type,Series1,Series2,Series3,Series4,Series5,Series6,Series7,Series8,Series9,Series10,Series11,Series12,Distance".contains(spaltenNamen[i])){
								if (spaltenNamen[i].equals("Datum") || spaltenNamen[i].equals("Date"))						spalte="re_date";
								
								if (spaltenNamen[i].equals("Summe") || spaltenNamen[i].equals("Total"))				spalte="re_rsgesamt";
								if (spaltenNamen[i].equals("Teiler") || spaltenNamen[i].equals("Distance"))			spalte="re_teiler";
								if (spaltenNamen[i].equals("Serie1") || spaltenNamen[i].equals("Series1")) 			spalte="re_rs1";
								if (spaltenNamen[i].equals("Serie2") || spaltenNamen[i].equals("Series2")) 			spalte="re_rs2";
								if (spaltenNamen[i].equals("Serie3") || spaltenNamen[i].equals("Series3")) 			spalte="re_rs3";
								if (spaltenNamen[i].equals("Serie4") || spaltenNamen[i].equals("Series4")) 			spalte="re_rs4";
								if (spaltenNamen[i].equals("Serie5") || spaltenNamen[i].equals("Series5")) 			spalte="re_rs5";
								if (spaltenNamen[i].equals("Serie6") || spaltenNamen[i].equals("Series6")) 			spalte="re_rs6";
								if (spaltenNamen[i].equals("Serie7") || spaltenNamen[i].equals("Series7")) 			spalte="re_rs7";
								if (spaltenNamen[i].equals("Serie8") || spaltenNamen[i].equals("Series8")) 			spalte="re_rs8";
								if (spaltenNamen[i].equals("Serie9") || spaltenNamen[i].equals("Series9")) 			spalte="re_rs9";
								if (spaltenNamen[i].equals("Serie10") || spaltenNamen[i].equals("Series10"))			spalte="re_rs10";
								if (spaltenNamen[i].equals("Serie11") || spaltenNamen[i].equals("Series11"))			spalte="re_rs11";
								if (spaltenNamen[i].equals("Serie12") || spaltenNamen[i].equals("Series12"))			spalte="re_rs12";
								if (spaltenNamen[i].equals("Typ") || spaltenNamen[i].equals("Type"))				spalte="re_type";

								if (!spalte.equals("")){
									// Converts a day-first date to the stored year-first form by
									// character positions: in dd.mm.yyyy, characters 6 to 9 give
									// the year, 3 to 4 the month and 0 to 1 the day, producing
									// yyyy-mm-dd. The value therefore needs at least ten
									// characters.
									if (spalte.equals("re_date")) wert=wert.substring(6,10).concat("-").concat(wert.substring(3,5)).concat("-").concat(wert.substring(0,2));
									values.put(spalte, wert);							
								}
							}
						}
						// insertOrThrow reports a failed insert with an SQLException instead of
						// returning -1; importCounter counts only rows that were inserted.
						db.insertOrThrow("result2", null, values);
						importCounter++;
						relevantData = reader.readLine();
					}
				} catch (IOException e) {
					Log.w(TAG, "Unable to write", e);
					showErrorMessageDialog(ERROR7, R.string.error14);
					errorMessage= e;
					importOK = false;
				} finally {
					if (reader != null){
						try {
							reader.close();
							Toast.makeText(InterfaceActivity.this, getResources().getString(R.string.info3).replace("??", String.valueOf(importCounter)),Toast.LENGTH_LONG).show();
						} catch (IOException e) {
							Log.w(TAG, "Exception closing file", e);
							showErrorMessageDialog(ERROR7, R.string.error14);
							errorMessage= e;
							importOK = false;
						}
					}
				}
				importButton.setEnabled(true);
				return importOK;
			}
			return true;
		}
		
		/**
		 * Only asks for confirmation; doImportDelete runs from onPositiveButton when OK is pressed
		 * on the CONFIRM_IMPORT_DELETE dialog.
		 */
		private void importDelete(){
				showDialog(InterfaceActivity.this,R.string.confirm,R.string.deleteImport,R.string.ok,R.string.cancel,CONFIRM_IMPORT_DELETE,0);
			}
				

		private void doImportDelete() {
			// Deletes every result whose time is exactly 00:00:00, the time doImport assigns by
			// default, so any other result stored with that time is removed as well.
			db.execSQL("delete from result2 where re_time='00:00:00'");
			Toast.makeText(InterfaceActivity.this, getResources().getString(R.string.info4),Toast.LENGTH_LONG).show();
	}		

		/**
		 * Called when OK is pressed on a dialog; activeDialog is compared with the confirm ids
		 * passed to showDialog by restore, importDelete and importX, and other ids start nothing.
		 */
		@Override
		public void onPositiveButton() {
			if (activeDialog == CONFIRM_RESTORE) {
				doRestore();
			}
			if (activeDialog == CONFIRM_IMPORT_DELETE) {
				doImportDelete();
			}
			if (activeDialog == CONFIRM_IMPORT) {
				doImport();
			}
		}
		
		/**
		 * checkMedium is asked again here because storage can be unmounted while the dialog is
		 * open; restore stays disabled until restoreAsync.onPostExecute enables it.
		 */
		private void doRestore() {
			if (checkMedium()){
	        	restore.setEnabled(false);
				new restoreAsync(InterfaceActivity.this).execute();
	        }
}
		
		/**
		 * Runs restoreSingleFiles off the UI thread, using the activity's db, progressDialog and
		 * errorMessage. Only the final value 100 produces feedback in onProgressUpdate; failures
		 * are reported through showErrorMessageDialog from within the restore steps.
		 */
		public class restoreAsync extends AsyncTask<Void, Integer, Void> {  
			InterfaceActivity ia;
			int progress;
            // Constructor needed for being able to communicate with the activity from the asynctask
            public restoreAsync(InterfaceActivity ia) {  
                    super();  
                    this.ia = ia;  
            }  

            @Override  
            protected void onProgressUpdate(Integer... values) {  
                    super.onProgressUpdate(values);
                    // 100 is published only after the preferences, the last step, were restored.
                    if (values[0] == 100)
                    Toast.makeText(ia,
                                    getResources().getString(R.string.info2), Toast.LENGTH_LONG).show();
            }
  
            @Override  
            protected void onPostExecute(Void param) { 
            	// Calls onResume so the error button reflects an exception stored during the
            	// restore, then enables restore again.
            	progressDialog.dismiss();
            	onResume();
            	restore.setEnabled(true);
            	}  
            
      
                    @Override  
                    protected void onPreExecute() { 
						progress=0;
                        progressDialog = new ProgressDialog(ia);  
                        progressDialog.setTitle(R.string.wait);
                        progressDialog.setMessage(getResources().getString(R.string.restoring));
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        progressDialog.show();  
                 
                    }

                    @Override  
                    protected Void doInBackground(Void... param) {
						restoreSingleFiles();
						return null;  
                    }  

                    /**
                     * Checks come first: the folder must exist, then every one of the twenty
                     * backup files, then Backup_Info.csv must carry version 30; only then are
                     * tables touched. Tables are restored one at a time by deleting all rows and
                     * inserting the file's rows, and the first failure stops the sequence, so
                     * tables already restored keep their new rows and later ones keep their old
                     * rows.
                     */
                    private void restoreSingleFiles(){
                        File rootPath = Environment.getExternalStorageDirectory();
                        File backupDirectory = new File(rootPath.getAbsolutePath() + "/"+ Environment.DIRECTORY_DOCUMENTS+"/shooting/");
                        if (!backupDirectory.exists()){
                            showErrorMessageDialog(ERROR1, R.string.error8);
                            return;
                        }
                        
                        File fileErgebnisse = new File(backupDirectory, "Backup_Results.csv");
                        File fileUser = new File(backupDirectory, "Backup_User.csv");
						File fileResultType = new File(backupDirectory, "Backup_ResultType.csv");
						File fileReportType = new File(backupDirectory, "Backup_ReportType.csv");
						File fileFilter = new File(backupDirectory, "Backup_Filter.csv");
                        File fileInfo = new File(backupDirectory, "Backup_Info.csv");
                        File fileSchuss = new File(backupDirectory, "Backup_Schuss.csv");
                        File fileColor = new File(backupDirectory, "Backup_Color.csv");
                        File fileColordetail = new File(backupDirectory, "Backup_Colordetail.csv");
                        File fileColdefheader = new File(backupDirectory, "Backup_Coldefheader.csv");
                        File fileColdefitem = new File(backupDirectory, "Backup_Coldefitem.csv");
                        File fileReportProfile = new File(backupDirectory, "Backup_ReportProfile.csv");
                        File fileprefs = new File(backupDirectory, "Backup_Prefs.csv");
                        File fileGrafic = new File(backupDirectory, "Backup_Grafic.csv");
                        File fileMaterialprofile = new File(backupDirectory, "Backup_MaterialProfile.csv");
                        File fileMaterials = new File(backupDirectory, "Backup_Materials.csv");
                        File fileContents = new File(backupDirectory, "Backup_Contents.csv");
                        File fileSetup = new File(backupDirectory, "Backup_Setup.csv");
                        File fileSetupProfile = new File(backupDirectory, "Backup_SetupProfile.csv");
                        File fileResSetup = new File(backupDirectory, "Backup_ResSetup.csv");

                        // All twenty files must be present, even for tables that were empty when
                        // backed up, so an incomplete backup folder is rejected before anything is
                        // deleted.
                        if (!fileErgebnisse.exists() || !fileResultType.exists() || !fileReportType.exists() || !fileReportProfile.exists() || !fileUser.exists() || !fileFilter.exists() || !fileInfo.exists() || !fileSchuss.exists() || !fileColor.exists() || !fileColordetail.exists() || !fileColdefheader.exists() || !fileColdefitem.exists() || !fileprefs.exists() || !fileGrafic.exists() || !fileMaterialprofile.exists() || !fileMaterials.exists() || !fileContents.exists() || !fileSetup.exists() || !fileSetupProfile.exists() || !fileResSetup.exists()){
                            showErrorMessageDialog(ERROR2, R.string.error9);
                            return;
                        }
                        
                        /*
                         * Backup Version checken
                         */
						BufferedReader reader = null; 
						try {
							reader = new BufferedReader(new FileReader(fileInfo));
							String relevantData = reader.readLine();
							String version[] = relevantData.split(":");
							// For the line Backup Version:30, split(':') gives Backup Version and
							// 30, and the number must equal 30 exactly; any other number is
							// refused with error12 and the reader is closed before returning.
							if (Integer.valueOf(version[1]) != 30){
								showErrorMessageDialog(ERROR5, R.string.error12);
								reader.close();
								return;
							}
							reader.close();
						} catch (IOException e) {
							// A read error here stops the restore before any table is changed.
							showErrorMessageDialog(ERROR4, R.string.error11);
							errorMessage= e;
							return;
						} 

                        /*
                         * Restore User
                         */
                        
                        if (!writeToDB(fileUser, "delete from user2", "user2")){
                        	// Users are restored first and results second; the other tables follow
                        	// in the order of the progress steps from 20 to 95, with preferences
                        	// last.
                        	showErrorMessageDialog(ERROR3, R.string.error10);
                        	return;
                        }
    					// The restore uses its own fixed percentages, different from the backup's;
    					// only 100 at the end triggers a toast.
    					publishProgress(5); 
    					progressDialog.setProgress(5);

                        
                        /*
                         * Restore Ergebnisse
                         */
                        if (!writeToDB(fileErgebnisse, "delete from result2", "result2")){
                        	// result2 is filled from Backup_Results.csv, whose free-text field
                        	// carries the %%crlf%% markers that writeToDB turns back into line
                        	// breaks.
                        	showErrorMessageDialog(ERROR3, R.string.error10);
                            return;
                        }
    					publishProgress(15); 
						progressDialog.setProgress(15);
                    	
                        
                        /*
                         * Restore ResultType
                         */
						if (!writeToDB(fileResultType, "delete from resulttype", "resulttype")){
							showErrorMessageDialog(ERROR3, R.string.error10);
							return;
						}
                    	publishProgress(20); 
                    	progressDialog.setProgress(20);

                    	
                        /*
                         * Restore ReportType
                         */
                        if (!writeToDB(fileReportType, "delete from report", "report")){
                        	showErrorMessageDialog(ERROR3, R.string.error10);
                            return;
                        }
                        publishProgress(25); 
                        progressDialog.setProgress(25);

                        
                        /*
                         * Restore Filter
                         */
                        if (!writeToDB(fileFilter, "delete from filter", "filter")){
                        	showErrorMessageDialog(ERROR3, R.string.error10);
                            return;
                        }
                        publishProgress(30); 
                        progressDialog.setProgress(30);

                        /*
                         * Restore shots
                         */
                        if (!writeToDB(fileSchuss, "delete from schuss2", "schuss2")){
                        	showErrorMessageDialog(ERROR3, R.string.error10);
                            return;
                        }                        
						publishProgress(35);
						progressDialog.setProgress(35);

						
						/*
                         * Restore Color
                         */
                        if (!writeToDB(fileColor, "delete from color", "color")){
                        	showErrorMessageDialog(ERROR3, R.string.error10);
                            return;
                        }                        
						publishProgress(40); 
						progressDialog.setProgress(40);

						
						// The three column-definition tables follow the color table in the same
						// order the backup wrote them.
						if (!writeToDB(fileColordetail, "delete from colordetail", "colordetail")){
                        	showErrorMessageDialog(ERROR3, R.string.error10);
                            return;
                        }                        
						publishProgress(45); 
						progressDialog.setProgress(45);

						
						if (!writeToDB(fileColdefheader, "delete from coldefheader", "coldefheader")){
                        	showErrorMessageDialog(ERROR3, R.string.error10);
                            return;
                        }                        
						publishProgress(50); 
						progressDialog.setProgress(50);

						
                        if (!writeToDB(fileColdefitem, "delete from coldefitem", "coldefitem")){
                        	showErrorMessageDialog(ERROR3, R.string.error10);
                            return;
                        }                        
						publishProgress(55); 
						progressDialog.setProgress(55);

						
                        /*
                         * Restore Report Profile
                         */
                        if (!writeToDB(fileReportProfile, "delete from reportprofile", "reportprofile")){
                        	showErrorMessageDialog(ERROR3, R.string.error10);
                            return;
                        }                        
						publishProgress(60); 
						progressDialog.setProgress(60);

						
                        /*
                         * Restore Grafik
                         */
                        if (!writeToDB(fileGrafic, "delete from grafic", "grafic")){
                        	showErrorMessageDialog(ERROR3, R.string.error10);
                            return;
                        }                        
						publishProgress(65); 
						progressDialog.setProgress(65);

						
						
						/*
                         * Restore Materialprofile
                         */
                        if (!writeToDB(fileMaterialprofile, "delete from materialprofile", "materialprofile")){
                        	showErrorMessageDialog(ERROR3, R.string.error10);
                            return;
                        }                        
						publishProgress(70); 
						progressDialog.setProgress(70);

						
                        /*
                         * Restore Materials
                         */
                        if (!writeToDB(fileMaterials, "delete from materials", "materials")){
                        	showErrorMessageDialog(ERROR3, R.string.error10);
                            return;
                        }                        
						publishProgress(75); 
						progressDialog.setProgress(75);

						
                        /*
                         * Restore Contents
                         */
                        if (!writeToDB(fileContents, "delete from contents", "contents")){
                        	showErrorMessageDialog(ERROR3, R.string.error10);
                            return;
                        }                        
						publishProgress(80); 
						progressDialog.setProgress(80);

						
                        /*
                         * Restore Setup
                         */
                        if (!writeToDB(fileSetup, "delete from setup", "setup")){
                        	showErrorMessageDialog(ERROR3, R.string.error10);
                            return;
                        }                        
						publishProgress(85); 
						progressDialog.setProgress(85);

						
                        /*
                         * Restore Setupprofile
                         */
                        if (!writeToDB(fileSetupProfile, "delete from setupprofile", "setupprofile")){
                        	showErrorMessageDialog(ERROR3, R.string.error10);
                            return;
                        }                        
						publishProgress(90); 
						progressDialog.setProgress(90);

						
						
                        /*
                         * Restore Resultssetup
                         */
                        if (!writeToDB(fileResSetup, "delete from ressetup", "ressetup")){
                        	showErrorMessageDialog(ERROR3, R.string.error10);
                            return;
                        }                        
						publishProgress(95); 
						progressDialog.setProgress(95);

						
                        // Preferences come last; restorePrefs reports failure only on an
                        // IOException and returns true when the file is missing.
                        if (!restorePrefs(fileprefs)){
                        	showErrorMessageDialog(ERROR3, R.string.error10);
                            return;
                        }                        
						publishProgress(100);
						progressDialog.setProgress(100);
                    	        
                    	
                    }
                            
                  
                    /**
                     * Reads key=value lines and writes each pair into the SharedPreferences from
                     * shAppl. Lines with an empty key or value are skipped, three known keys are
                     * stored as booleans and all others as strings. A missing file returns true
                     * without changes.
                     */
                    private boolean restorePrefs(File file){
						
						boolean fileOK=true;
						BufferedReader reader = null; 
						if (file.exists()){
							try {
								reader = new BufferedReader(new FileReader(file));
								String relevantData = reader.readLine();
								while (relevantData != null && relevantData != "") {
									// Only the first two parts are kept: a=b gives key a and value
									// b, a line without '=' gives an empty value and is skipped,
									// and in a=b=c everything from the second '=' on is dropped.
									String wert[] = relevantData.split("=");
									String[] werte = { "", "" };
									if (wert.length>=1) werte[0]=wert[0];
									if (wert.length>=2) werte[1]=wert[1];
									SharedPreferences pref = shAppl.getSharedPrefs();
									SharedPreferences.Editor editor = pref.edit();
									if (!werte[0].equals("") && !werte[1].equals("")){
										if (werte[0].equals("alwaysShowNews") || werte[0].equals("time24Hours") || werte[0].equals("autoOpenKeyboard")){
											// Anything other than the exact text true, such as
											// True, restores as false.
											boolean newValue=werte[1].equals("true");
		                            		editor.putBoolean(werte[0], newValue);
		                            		// commit writes synchronously, which suits this worker
		                            		// thread, and each pair is saved before the next line
		                            		// is read.
		                            		editor.commit();
										}else{
	                            		editor.putString(werte[0], werte[1]);
	                            		editor.commit();
										}
				        		    }
									relevantData = reader.readLine();
								}
							} catch (IOException e) {
								Log.w(TAG, "Unable to write pref", e);
								errorMessage= e;
								fileOK=false;
							} 
							finally {
								try {
				                  if (reader != null){
				                          reader.close();
				                   }
								} catch (IOException ex) {
                                    Log.w(TAG, "Exception closing file", ex);
                                    errorMessage = ex;
                                    fileOK = false;
                                }
							}
        		    }
						return fileOK;
					}
                    
                    
                    
					/**
					 * Replaces the contents of dbTable with the rows of file: deleteSql runs
					 * first, then the header line supplies the column names and each following
					 * line is inserted as one row of strings. A missing file returns true without
					 * deleting anything; an IOException returns false after the table was already
					 * emptied and possibly partly refilled.
					 */
					private boolean writeToDB(File file, String deleteSql, String dbTable){
						
						boolean fileOK=true;
						BufferedReader reader = null; 
						if (file.exists()){
							try {
                                // The delete runs before the file is opened, so a file that fails
                                // to open leaves the table empty.
                                db.execSQL(deleteSql);
								reader = new BufferedReader(new FileReader(file));
								String relevantData = reader.readLine();
								// Header names are used directly as column names, which is why the
								// backup writes the real column names in its first line.
								String spaltenNamen[] = relevantData.split(";");
								relevantData = reader.readLine();
								// Reading ends at end of file or at the first empty line; each
								// other line becomes one insert.
								while (relevantData != null && !relevantData.equals("")) {
									String[] werte = relevantData.split(";");
									ContentValues values = new ContentValues();
                                    values.clear();
									for (int i = 0; i < werte.length; i++){
										if (werte[i] == null) werte[i]="";
										// Turns each %%crlf%% marker written for re_freetext back
										// into \r\n before the value is stored.
										werte[i]=werte[i].replaceAll("%%crlf%%", "\r\n");
										values.put(spaltenNamen[i], werte[i]);
				        		    }
									/*
									 * Falls es in der Datei weniger Felder enthalten sind als in der Datenbank existieren -> mit leer auffuellen
									 */
									if (werte.length < spaltenNamen.length)
			        		    		for(int i=werte.length; i<spaltenNamen.length;i++){
			        		    			values.put(spaltenNamen[i], "");
			        		    		}
			        		    	db.insertOrThrow(dbTable, null, values);

									relevantData = reader.readLine();
								}
							} catch (IOException e) {
								Log.w(TAG, "Unable to write", e);
								errorMessage= e;
								fileOK=false;
							} 
							finally {
								try {
				                  if (reader != null){
				                          reader.close();
				                   }
								} catch (IOException ex) {
                                    Log.w(TAG, "Exception closing file", ex);
                                    errorMessage = ex;
                                    fileOK = false;
                                }
							}
        		    }
						return fileOK;
					}
            
          }  
 
}
