/*
 * Keeps one address-book contact, named by the app name from SipInfoStore, holding the intercom
 * door numbers. checkJalneLixMobile drives the usual path: it stores the new array in the static
 * bsh_door_phones field, deletes any contact with that display name, creates a raw contact with
 * the first number through addContact, looks up its raw contact id by name, and then AddContacts
 * writes a name row and adds the remaining numbers one insert at a time through addOneMobile.
 * Every name lookup matches the display_name column exactly. Several helpers print exceptions and
 * carry on rather than pass them up.
 */
package com.jalnelix.utils;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Data;
import android.text.TextUtils;

import com.jalnelix.logging.Logger2;
import com.jalnelix.sdk.SipInfoStore;

import java.util.ArrayList;

public class ContactUtil {

    // 添加联系人
    public static void addContact(Context context, String phone, String name)
            throws Exception {
        // The raw contact and both data rows go through a single applyBatch call; a failure there
        // is thrown to the caller.
        Uri uri = Uri.parse("content://com.android.contacts/raw_contacts");
        ContentResolver resolver = context.getContentResolver();
        ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();

        // 首先向RawContacts.CONTENT_URI执行一个空值插入，目的是获取系统返回的rawContactId
        ContentProviderOperation op1 = ContentProviderOperation.newInsert(uri)
                .withValue("account_name", null).build();
        operations.add(op1);

        // 设置内容
        uri = Uri.parse("content://com.android.contacts/data");
        // withValueBackReference(..., 0) fills raw_contact_id with the id returned by operation 0,
        // the raw contact insert, so op1 must stay first in the list; data2 holds the given name
        // for this mimetype.
        ContentProviderOperation op2 = ContentProviderOperation.newInsert(uri)
                .withValueBackReference("raw_contact_id", 0)
                .withValue("mimetype", "vnd.android.cursor.item/name")
                .withValue("data2", name).build();
        operations.add(op2);

        // data1 holds the number and data2 its type; "2" is Phone.TYPE_MOBILE.
        ContentProviderOperation op3 = ContentProviderOperation.newInsert(uri)
                .withValueBackReference("raw_contact_id", 0)
                .withValue("mimetype", "vnd.android.cursor.item/phone_v2")
                .withValue("data1", phone).withValue("data2", "2").build();
        operations.add(op3);

        resolver.applyBatch("com.android.contacts", operations);

    }

    /**
     * 检查通讯录中是否存在对讲的电话
     */
    public static boolean haveContactNameByNumber(Context context) {
        // Matches only on display_name equal to the app name; returns true as soon as one data row
        // exists and false on an empty result or a query error.
        String contactName = SipInfoStore.getInstance().getSipInfo().getApp_name();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(Data.CONTENT_URI,
                    new String[]{Data.RAW_CONTACT_ID}, "display_name=?", new String[]{contactName}, null);

            if (cursor != null && cursor.moveToFirst()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return false;
    }

    /**
     * 根据联系人的名称获取联系人ID
     */
    public static String getContactNameId(Context context, String contactName) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(Data.CONTENT_URI,
                    new String[]{Data.RAW_CONTACT_ID}, "display_name=?", new String[]{contactName}, null);

            if (cursor != null && cursor.moveToFirst()) {
                // Takes the raw contact id from the first row the provider returns, so with
                // duplicate names only one contact's id comes back; null means no match, an empty
                // id, or an error.
                String RAW_CONTACT_ID = cursor.getString(cursor.getColumnIndex(Data.RAW_CONTACT_ID));
                if (!TextUtils.isEmpty(RAW_CONTACT_ID)) {
                    return RAW_CONTACT_ID;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    /**
     * 根据phone number修改联系人
     */
    public static void modifyContactNameByNumber(Context context, String phoneNum) {
        String contactName = SipInfoStore.getInstance().getSipInfo().getApp_name();
        Cursor cursor = null;
        try {
            // With no contact of that name, a new one is created holding phoneNum and the method
            // returns; otherwise phoneNum is added as an extra number on the first matching raw
            // contact.
            boolean isHave = haveContactNameByNumber(context);
            if (!isHave) {
                addContact(context, phoneNum, contactName);
                return;
            }

            // 有Contact则向Phone数据表中插入一条数据，获得对应的raw_contact_id
            cursor = context.getContentResolver().query(Data.CONTENT_URI,
                    new String[]{Data.RAW_CONTACT_ID}, "display_name=?", new String[]{contactName}, null);

            if (cursor != null && cursor.moveToFirst()) {
                String personId = cursor.getString(cursor.getColumnIndex(Data.RAW_CONTACT_ID));
                if (!TextUtils.isEmpty(personId)) {
                    // 在已有的联系人上加上号码
                    ContentValues iphoneValues = new ContentValues();
                    // addOneMobile stores the number with type 7, Phone.TYPE_OTHER, unlike the
                    // mobile type that addContact uses.
                    addOneMobile(context, personId, iphoneValues, phoneNum);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    /**
     * 根据联系人姓名删除对讲联系人
     */
    public static void deleteMobile(Context context, String name) {
        Cursor cursor = null;
        try {
            Uri uri = Uri.parse("content://com.android.contacts/raw_contacts");
            ContentResolver resolver = context.getContentResolver();
            // The raw contact delete removes every raw contact with the display name, while the
            // data delete that follows uses only the first matching row's id.
            cursor = resolver.query(uri, new String[]{BaseColumns._ID},
                    "display_name=?", new String[]{name}, null);
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(0);

                resolver.delete(uri, "display_name=?", new String[]{name});

                uri = Uri.parse("content://com.android.contacts/data");
                resolver.delete(uri, "raw_contact_id=?", new String[]{id + ""});
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Sets the number and the mobile type on every phone data row of the given raw contact id;
     * returns true when at least one row changed.
     */
    public static boolean update(Context ctx, String id, String phone) {
        ContentValues values = new ContentValues();
        values.put(Phone.NUMBER, phone);
        values.put(Phone.TYPE, Phone.TYPE_MOBILE);
        String[] strArray = {id, Phone.CONTENT_ITEM_TYPE};

        String where = ContactsContract.Data.RAW_CONTACT_ID + " = ? AND "
                + ContactsContract.Data.MIMETYPE + " = ?";

        return ctx.getContentResolver().update(Data.CONTENT_URI, values, where, strArray) > 0;
    }

    /**
     * 新增联系人：写入姓名，并把其余对讲号码加到该联系人上
     *
     * @param name  联系人姓名
     * @param phone 联系人的 raw_contact_id
     */
    public static void AddContacts(Context mContext, String name, String phone) {
        // Adds a name row to the raw contact; when called from checkJalneLixMobile, that contact
        // already has a name row from addContact.
        ContentValues val = new ContentValues();
        val.put(ContactsContract.Data.RAW_CONTACT_ID, phone);
        val.put(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/name");
        val.put("data2", name);
        mContext.getContentResolver().insert(
                ContactsContract.Data.CONTENT_URI, val);

        // val is reused for every number; addOneMobile clears it after each insert so that no key
        // carries into the next row. With 44 numbers, indices 1 to 43 give 43 inserts; a
        // one-element array adds none.
        val.clear();

        // Starts at 1 because checkJalneLixMobile already stored element 0 through addContact. The
        // remaining numbers are added to the same raw contact.
        for (int i = 1; i < bsh_door_phones.length; i++) {
            addOneMobile(mContext, phone, val, bsh_door_phones[i]);
        }
    }

    /**
     * checkJalneLixMobile replaces this whole array. AddContacts reads whatever array was set last.
     */
    public static String[] bsh_door_phones = {

            "010-55501001", "010-55501002", "010-55501003", "010-55501004",
            "010-55501005", "010-55501006", "010-55501007", "010-55501008",
            "010-55501009", "010-55501010", "010-55501011", "010-55501012",
            "010-55501013", "010-55501014", "010-55501015", "010-55501016",
            "010-55501017", "010-55501018", "010-55501019", "010-55501020",
            "010-55501021", "010-55501022", "010-55501023", "010-55501024",
            "010-55501025", "010-55501026", "010-55501027", "010-55501028",
            "010-55501029", "010-55501030", "010-55501031", "010-55501032",
            "010-55501033", "010-55501034", "010-55501035", "010-55501036",
            "010-55501037", "010-55501038", "010-55501039", "010-55501040",
            "010-55501041", "010-55501042", "010-55501043", "010-55501044"

    };

    // 添加单个电话
    private static void addOneMobile(Context mContext,
                                     String phone, ContentValues val, String tel) {
        // The raw contact id arrives in the parameter named phone, and the number to store arrives
        // in tel.
        val.put(ContactsContract.Data.RAW_CONTACT_ID, phone);
        val.put(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/phone_v2");
        val.put("data1", tel);
        val.put("data2", 7);
        // Each number is a separate insert, not a batch, so a failure partway leaves the earlier
        // numbers in place.
        mContext.getContentResolver().insert(
                ContactsContract.Data.CONTENT_URI, val);

        val.clear();
    }

    // 用新的对讲号码重建通讯录中的对讲联系人
    public static void checkJalneLixMobile(Context mContext, String[] phones) {
        try {
            Logger2.error("----------checkBshMobile------------phones size:" + phones.length);
            // The field is replaced before any contact work so that AddContacts reads this array;
            // a null array throws at phones.length, and an empty one throws at index 0 after the
            // field is already replaced, and both are caught below.
            bsh_door_phones = phones;
            String appName = SipInfoStore.getInstance().getSipInfo().getApp_name();
            boolean haveContact = haveContactNameByNumber(mContext);
            // Deleting first means the lookup by name below finds the contact created next rather
            // than an older one.
            if (haveContact) {
                deleteMobile(mContext, appName);
            }

            addContact(mContext, bsh_door_phones[0], appName);

            // The id comes from the first data row whose display name matches, which after the
            // delete should be the contact just created.
            String id = getContactNameId(mContext, appName);

            AddContacts(mContext, appName, id);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
