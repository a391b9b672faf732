/*
 * Pager adapter whose pages come from the rows of a cursor. The subclass's newFragment builds each
 * page from the cursor after it has been moved to that page's index. instantiateItem records each
 * returned object against its row's _id in itemIds, and destroyItem removes the entry.
 * getItemPosition turns an object's id into a position through positionIds and otherwise reports
 * POSITION_NONE. Until positionIds is assigned, every object reports POSITION_NONE.
 */
package com.mivorio.dev37130.app342834;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import java.util.HashMap;

public abstract class CursorPagerAdapter extends FragmentPagerAdapter {
   protected Context context;
   protected boolean dataValid;
   protected Cursor cursor;
   protected int idColumn;
   protected HashMap itemIds = new HashMap();
   
   protected SparseIntArray positionIds;

   public CursorPagerAdapter(Context context, FragmentManager fragmentManager, Cursor cursor) {
      super(fragmentManager);
      
      boolean cursorPresent = cursor != null;
      
      this.cursor = cursor;
      this.dataValid = cursorPresent;
      this.context = context;
      // getColumnIndexOrThrow throws IllegalArgumentException when the cursor has no _id column. A
      // null cursor leaves the column at -1 and the data marked invalid.
      this.idColumn = cursorPresent ? cursor.getColumnIndexOrThrow("_id") : -1;
   }
   
   public abstract Fragment newFragment(Cursor cursor);
   
   public void destroyItem(ViewGroup container, int position, Object object) {        
      itemIds.remove(object);
      
      super.destroyItem(container, position, object);
   }
   
   public int getCount() {
      return dataValid ? cursor.getCount() : 0;
   }

   public Fragment getItem(int position) {
      Fragment result = null;
      
      if (dataValid) {
         cursor.moveToPosition(position);
         
         result = newFragment(cursor);
      }
      
      return result;
   }

   public long getItemId(int position) {
      long result;
      
      if (dataValid && cursor.moveToPosition(position)) {
         // The id is read as an int and widened to long. If the move fails, the id falls back to
         // the position, as in the base class.
         result = cursor.getInt(idColumn);
      } else {
         result = position;
      }
      
      return result;
   }
   
   public int getItemPosition(Object object) {
      int result;
      // The values are Integers, because instantiateItem autoboxes the int id when it stores it.
      Integer objectId  = (Integer)itemIds.get(object);
      
      if (objectId != null && positionIds != null) {
         // The id is looked up as a key. An id with no mapping falls back to POSITION_NONE.
         result = positionIds.get(objectId, POSITION_NONE);         
      } else {
         result = POSITION_NONE;
      }
      
      return result;
   }
   
   public Object instantiateItem(ViewGroup container, int position) {
      Object result;
      
      if (!dataValid) {
         throw new IllegalStateException("this should only be called when the cursor is valid");
      }
      
      if (cursor.moveToPosition(position) == false) {
         throw new IllegalStateException("couldn't move cursor to position " + position);
      }
      
      int objectId = cursor.getInt(idColumn);
      
      // The superclass may reuse a fragment the FragmentManager already holds, or it may call
      // getItem, which moves the cursor again.
      Object o = super.instantiateItem(container, position);
      itemIds.put(o, objectId);
      result = o;
      
      return result;
   }

}
