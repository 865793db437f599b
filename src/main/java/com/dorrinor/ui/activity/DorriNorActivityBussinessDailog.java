/*
 * A stateless dialog click listener shared through one instance; a click on any button only
 * dismisses the dialog.
 */
package com.dorrinor.ui.activity;

import android.content.DialogInterface;

public final class DorriNorActivityBussinessDailog implements DialogInterface.OnClickListener {
   public static final DorriNorActivityBussinessDailog INSTANCE =new DorriNorActivityBussinessDailog();

   private DorriNorActivityBussinessDailog() {
   }

   @Override
   public final void onClick(DialogInterface dialog, int whichButton){
      dialog.dismiss();
   }

}
