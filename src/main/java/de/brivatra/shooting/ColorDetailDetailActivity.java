/*
 * Edits one colordetail record: a key, a name and five bands, each with a from value, a to value
 * and a color. onResume fills the form once, from defaults when the intent's mode is "*new", or
 * otherwise from the row whose cd_key equals the "helper" extra, and keeps that row's cursor.
 * Color buttons open a ColorPickerNew dialog, and onColorPicked writes the chosen color into the
 * matching colorN field. The save button validates, then inserts a new row for "*new" and "*copy"
 * or updates the loaded row, and closes the screen.
 */
package de.brivatra.shooting;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The key, bez, tvKey, tvBez, cursor, db and shAppl members, along with MyTextWatcher,
 * validateUpdateBase and displayError, come from ActivityDetailsExtender.
 */
public class ColorDetailDetailActivity extends ActivityDetailsExtender implements
                                                                 View.OnClickListener,
                                                                 ColorPickerNew.OnColorPickedListener {

    FloatingActionButton fabSave;

    EditText from1;
    EditText from2;
    EditText from3;
    EditText from4;
    EditText from5;
    EditText to1;
    EditText to2;
    EditText to3;
    EditText to4;
    EditText to5;

    Button color1Button;
    Button color2Button;
    Button color3Button;
    Button color4Button;
    Button color5Button;

    /**
     * Indexed 1 to 5 to match the numbered fields; index 0 stays null and is never touched.
     */
    TextView[] tvColorDetailFrom = new TextView[6];
    TextView[] tvColorDetailTo = new TextView[6];
    TextView[] tvColorDetailColor = new TextView[6];

    /**
     * Current int color of each band; saving writes these fields, not the buttons, so a color must
     * be kept here as well as on its button.
     */
    int color1 = 0;
    int color2 = 0;
    int color3 = 0;
    int color4 = 0;
    int color5 = 0;

    int activeColorChange = 0;


    String helper = "";
    /**
     * "*new" or "*copy" from the intent; any other value means an existing record is edited.
     */
    String mode = "";
    /**
     * Set by the first onResume and never cleared, so the form is filled once per activity
     * instance.
     */
    boolean formFilled = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.colordetailnew);

        // Connect Resource-Ids to Java-Resources
        fabSave = (FloatingActionButton)findViewById(R.id.fabSave);
        fabSave.setOnClickListener(this);

        key = (EditText) findViewById(R.id.editTextColorDetailKey);
        bez = (EditText) findViewById(R.id.editTextColorDetailBezeichnung);

        key.addTextChangedListener(new MyTextWatcher(key));
        bez.addTextChangedListener(new MyTextWatcher(bez));

        color1Button = (Button)findViewById(R.id.buttonColorDetailColor1);
        color2Button = (Button)findViewById(R.id.buttonColorDetailColor2);
        color3Button = (Button)findViewById(R.id.buttonColorDetailColor3);
        color4Button = (Button)findViewById(R.id.buttonColorDetailColor4);
        color5Button = (Button)findViewById(R.id.buttonColorDetailColor5);

        from1  = (EditText) findViewById(R.id.editTextColorDetailFrom1);
        from2  = (EditText) findViewById(R.id.editTextColorDetailFrom2);
        from3  = (EditText) findViewById(R.id.editTextColorDetailFrom3);
        from4  = (EditText) findViewById(R.id.editTextColorDetailFrom4);
        from5  = (EditText) findViewById(R.id.editTextColorDetailFrom5);

        to1  = (EditText) findViewById(R.id.editTextColorDetailTo1);
        to2  = (EditText) findViewById(R.id.editTextColorDetailTo2);
        to3  = (EditText) findViewById(R.id.editTextColorDetailTo3);
        to4  = (EditText) findViewById(R.id.editTextColorDetailTo4);
        to5  = (EditText) findViewById(R.id.editTextColorDetailTo5);

        color1Button.setOnClickListener(this);
        color2Button.setOnClickListener(this);
        color3Button.setOnClickListener(this);
        color4Button.setOnClickListener(this);
        color5Button.setOnClickListener(this);

        tvBez = (TextView)findViewById(R.id.textViewColorDetailBez);
        tvKey = (TextView)findViewById(R.id.textViewColorDetailKey);

        tvColorDetailFrom[1]  = (TextView)findViewById(R.id.textViewColorDetailFrom1);
        tvColorDetailFrom[2]  = (TextView)findViewById(R.id.textViewColorDetailFrom2);
        tvColorDetailFrom[3]  = (TextView)findViewById(R.id.textViewColorDetailFrom3);
        tvColorDetailFrom[4]  = (TextView)findViewById(R.id.textViewColorDetailFrom4);
        tvColorDetailFrom[5]  = (TextView)findViewById(R.id.textViewColorDetailFrom5);

        tvColorDetailTo[1]  = (TextView)findViewById(R.id.textViewColorDetailTo1);
        tvColorDetailTo[2]  = (TextView)findViewById(R.id.textViewColorDetailTo2);
        tvColorDetailTo[3]  = (TextView)findViewById(R.id.textViewColorDetailTo3);
        tvColorDetailTo[4]  = (TextView)findViewById(R.id.textViewColorDetailTo4);
        tvColorDetailTo[5]  = (TextView)findViewById(R.id.textViewColorDetailTo5);

        tvColorDetailColor[1]  = (TextView)findViewById(R.id.textViewColorDetailColor1);
        tvColorDetailColor[2]  = (TextView)findViewById(R.id.textViewColorDetailColor2);
        tvColorDetailColor[3]  = (TextView)findViewById(R.id.textViewColorDetailColor3);
        tvColorDetailColor[4]  = (TextView)findViewById(R.id.textViewColorDetailColor4);
        tvColorDetailColor[5]  = (TextView)findViewById(R.id.textViewColorDetailColor5);

        // show Up-Navigation in the Action Bar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

    }

    @Override
    protected void onResume() {
            super.onResume();
            // The form is filled on the first resume only; a later one (back from another app,
            // the screen turned on again) keeps the user's unsaved input.
            if (formFilled)
                return;
            formFilled = true;

            // get actual Information from Intent
            Intent myIntent = getIntent();
            Bundle data = myIntent.getExtras();
            // helper is only used when mode is not "*new".
            helper = data.getString("helper");
            mode = data.getString("mode");

            // set saved Style of Application
            shAppl.setColorAndSize(from1);
            shAppl.setColorAndSize(from2);
            shAppl.setColorAndSize(from3);
            shAppl.setColorAndSize(from4);
            shAppl.setColorAndSize(from5);
            shAppl.setColorAndSize(to1);
            shAppl.setColorAndSize(to2);
            shAppl.setColorAndSize(to3);
            shAppl.setColorAndSize(to4);
            shAppl.setColorAndSize(to5);

            shAppl.setColorAndSize(color1Button);
            shAppl.setColorAndSize(color2Button);
            shAppl.setColorAndSize(color3Button);
            shAppl.setColorAndSize(color4Button);
            shAppl.setColorAndSize(color5Button);

            shAppl.setColorAndSize(fabSave);

            // Appends the band number to each label, so band 1's labels gain " 1"; without the
            // formFilled guard every later resume would append another number.
            for (int i = 1;i <= 5;i++) {
                 shAppl.setColorAndSize(tvColorDetailFrom[i]);
                 shAppl.setColorAndSize(tvColorDetailTo[i]);
                 shAppl.setColorAndSize(tvColorDetailColor[i]);

               tvColorDetailFrom[i].setText(tvColorDetailFrom[i].getText() + " " + i);
               tvColorDetailTo[i].setText(tvColorDetailTo[i].getText() + " " + i);
               tvColorDetailColor[i].setText(tvColorDetailColor[i].getText() + " " + i);
            }

            // if new Record is entered ==> SET all values empty
            if (mode.equals("*new")) {
                key.setEnabled(true);
                key.setFocusable(true);

                bez.setText(""); 
                key.setText("");
                
                color1Button.setTextColor(Color.WHITE);
                color1 = Color.WHITE;
                color2Button.setTextColor(Color.WHITE);
                color2 = Color.WHITE;
                color3Button.setTextColor(Color.WHITE);
                color3 = Color.WHITE;
                color4Button.setTextColor(Color.WHITE);
                color4 = Color.WHITE;
                color5Button.setTextColor(Color.WHITE);
                color5 = Color.WHITE;
                
                from1.setText("0");
                from2.setText("");
                from3.setText("");
                from4.setText("");
                from5.setText("");
                
                to1.setText("999");
                to2.setText("");
                to3.setText("");
                to4.setText("");
                to5.setText("");
                
            }
            else {         // start established record

                // A copy needs a new key, so the key stays editable; when editing, the key is
                // locked because the update finds the row by the loaded key.
                if (mode.equals("*copy")) {
                    key.setEnabled(true);
                    key.setFocusable(true);
                }
                else {
                    key.setEnabled(false);
                    key.setFocusable(false);
                }

                // Build Database-Cursor for selected Record
                String sql = "select * from colordetail ".concat
                                                                   (" where cd_key = ?");
                // Expects a row with this key to exist. The cursor stays open after onResume,
                // because onClick reads cd_key from it to address the update.
                cursor = db.rawQuery(sql, new String[] {helper});
                cursor.moveToFirst();

                // set Values to selected Record
                bez.setText(cursor.getString(cursor.getColumnIndex("cd_name")));
                key.setText(cursor.getString(cursor.getColumnIndex("cd_key")));
                
                // Each color is shown as its button's text color and kept in the matching field,
                // so an untouched color is saved as it was loaded.
                color1Button.setTextColor(cursor.getInt(cursor.getColumnIndex("cd_color1")));
                color1 = cursor.getInt(cursor.getColumnIndex("cd_color1"));
                color2Button.setTextColor(cursor.getInt(cursor.getColumnIndex("cd_color2")));
                color2 = cursor.getInt(cursor.getColumnIndex("cd_color2"));
                color3Button.setTextColor(cursor.getInt(cursor.getColumnIndex("cd_color3")));
                color3 = cursor.getInt(cursor.getColumnIndex("cd_color3"));
                color4Button.setTextColor(cursor.getInt(cursor.getColumnIndex("cd_color4")));
                color4 = cursor.getInt(cursor.getColumnIndex("cd_color4"));
                color5Button.setTextColor(cursor.getInt(cursor.getColumnIndex("cd_color5")));
                color5 = cursor.getInt(cursor.getColumnIndex("cd_color5"));
                
                
                // From and to columns are read as integers and shown as decimal text.
                from1.setText(String.valueOf(cursor.getInt(cursor.getColumnIndex("cd_from1"))));
                from2.setText(String.valueOf(cursor.getInt(cursor.getColumnIndex("cd_from2"))));
                from3.setText(String.valueOf(cursor.getInt(cursor.getColumnIndex("cd_from3"))));
                from4.setText(String.valueOf(cursor.getInt(cursor.getColumnIndex("cd_from4"))));
                from5.setText(String.valueOf(cursor.getInt(cursor.getColumnIndex("cd_from5"))));
                
                to1.setText(String.valueOf(cursor.getInt(cursor.getColumnIndex("cd_to1"))));
                to2.setText(String.valueOf(cursor.getInt(cursor.getColumnIndex("cd_to2"))));
                to3.setText(String.valueOf(cursor.getInt(cursor.getColumnIndex("cd_to3"))));
                to4.setText(String.valueOf(cursor.getInt(cursor.getColumnIndex("cd_to4"))));
                to5.setText(String.valueOf(cursor.getInt(cursor.getColumnIndex("cd_to5"))));
                
            }

    }

    //--------------------------------------------------------------------------
    // Validate if Update is allowed
    //--------------------------------------------------------------------------
    private boolean validateUpdate() {

        // Validate standard
        if (!validateUpdateBase(10,30, R.string.colorDetail)) {
            // The shared base check from ActivityDetailsExtender runs first, and its failure stops
            // validation before the key lookup.
            return false;
        }

        // Validate that key isn't used for other Color Details
        if (mode.equals("*new") || mode.equals("*copy")) {
            // Only new and copied records need a free key; an edited record keeps its key, so this
            // lookup would only find the record itself.
            String sql = "select * from colordetail ".concat
                                            (" where cd_key = ?");
            Cursor checkCursor = db.rawQuery(sql, new String[] {key.getText().toString()});


            // Any existing row with the typed key blocks the save and shows error1001 on the key
            // field; the cursor is closed on both paths.
            if (checkCursor.getCount() > 0) {
                displayError(key, R.string.error1001, getResources().getString(R.string.colorDetail));
                checkCursor.close();
                return false;
            }

            checkCursor.close();
        }

        return true;
    }


    public void onClick(View v){
            if (v.getId() ==  (fabSave.getId()))   {  // Press on Button "SAVE"

              // A failed check returns without saving and leaves the screen open with the user's
              // input.
              if (!validateUpdate()) {
                  return;
              }
              
              if (mode.equals("*new") || mode.equals("*copy")) {
                  // From and to values are put as the raw field text, and cd_key comes from the
                  // editable key field.
                  ContentValues values = new ContentValues();
                  values.clear();
                  values.put("cd_key", key.getText().toString());
                  values.put("cd_name", bez.getText().toString());
                  values.put("cd_color1", color1);
                  values.put("cd_color2", color2);
                  values.put("cd_color3", color3);
                  values.put("cd_color4", color4);
                  values.put("cd_color5", color5);
                  values.put("cd_from1", from1.getText().toString());
                  values.put("cd_from2", from2.getText().toString());
                  values.put("cd_from3", from3.getText().toString());
                  values.put("cd_from4", from4.getText().toString());
                  values.put("cd_from5", from5.getText().toString());
                  values.put("cd_to1", to1.getText().toString());
                  values.put("cd_to2", to2.getText().toString());
                  values.put("cd_to3", to3.getText().toString());
                  values.put("cd_to4", to4.getText().toString());
                  values.put("cd_to5", to5.getText().toString());

                  // insertOrThrow throws an SQLException when the insert fails instead of
                  // returning -1, so finish() is not reached then.
                  db.insertOrThrow("colordetail", null, values);
              }
              else {
                  // Save changes
                  // Update Database-Record
                  String sql = "update ".concat("colordetail set ")
                      .concat(" cd_name = ?")
                      .concat(", cd_color1 = ?")
                      .concat(", cd_color2 = ?")
                      .concat(", cd_color3 = ?")
                      .concat(", cd_color4 = ?")
                      .concat(", cd_color5 = ?")
                      .concat(", cd_from1 = ?")
                      .concat(", cd_from2 = ?")
                      .concat(", cd_from3 = ?")
                      .concat(", cd_from4 = ?")
                      .concat(", cd_from5 = ?")
                      .concat(", cd_to1 = ?")
                      .concat(", cd_to2 = ?")
                      .concat(", cd_to3 = ?")
                      .concat(", cd_to4 = ?")
                      .concat(", cd_to5 = ?")
                      .concat(" where cd_key = ?");
                  // Values bind in placeholder order. The last one, the where key, comes from the
                  // cursor loaded in onResume and not from the key field, so this path needs that
                  // cursor still on the loaded row.
                  db.execSQL(sql, new Object[] {
                      bez.getText().toString(),
                      color1,
                      color2,
                      color3,
                      color4,
                      color5,
                      from1.getText().toString(),
                      from2.getText().toString(),
                      from3.getText().toString(),
                      from4.getText().toString(),
                      from5.getText().toString(),
                      to1.getText().toString(),
                      to2.getText().toString(),
                      to3.getText().toString(),
                      to4.getText().toString(),
                      to5.getText().toString(),
                      cursor.getString(cursor.getColumnIndex("cd_key"))});
                  // Only the update path calls shAppl.readUser; an insert goes straight to
                  // finish().
                  shAppl.readUser();
              }
              // Both save paths close the screen; the color checks below cannot match the save
              // button's id.
              finish();

          }
            
          // Each button opens the picker with its own tag and its band's current color, so the
          // dialog starts from the value already stored.
          if (v.getId() ==  (color1Button.getId()))   {  // Press on Button "Color 1"
              pickColor("color1", color1);
          }
          if (v.getId() ==  (color2Button.getId()))   {  // Press on Button "Color 2"
              pickColor("color2", color2);
          }
          if (v.getId() ==  (color3Button.getId()))   {  // Press on Button "Color 3"
              pickColor("color3", color3);
          }
          if (v.getId() ==  (color4Button.getId()))   {  // Press on Button "Color 4"
              pickColor("color4", color4);
          }
          if (v.getId() ==  (color5Button.getId()))   {  // Press on Button "Color 5"
              pickColor("color5", color5);
          }
          
      }
    
    /**
     * Shows ColorPickerNew as a dialog fragment with an empty tag; onColorPicked matches on the
     * same type strings passed here.
     */
    private void pickColor(String type, int initialColor) {
        ColorPickerNew dialog = ColorPickerNew.newInstance(type, initialColor);
        dialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onColorPicked(String type, int dialogColor) {
        // A matching type updates both the stored color and the button text; an unknown type
        // leaves every band unchanged.
        if (type.equals("color1")) {
            color1 = dialogColor;
            color1Button.setTextColor(dialogColor);
        }
        if (type.equals("color2")) {
            color2 = dialogColor;
            color2Button.setTextColor(dialogColor);
        }
        if (type.equals("color3")) {
            color3 = dialogColor;
            color3Button.setTextColor(dialogColor);
        }
        if (type.equals("color4")) {
            color4 = dialogColor;
            color4Button.setTextColor(dialogColor);
        }
        if (type.equals("color5")) {
            color5 = dialogColor;
            color5Button.setTextColor(dialogColor);
        }
    }
}
