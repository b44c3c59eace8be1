package com.galnotor;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * This class provides an interface to handle permanent application
 * settings storage<br>
 */
public final class SettingsStore {
    /** the name of record store */
    private final String name;
    /** the reference to RecordStore object */
    private RecordStore recordStore = null;
    /**
     * the initial language setting, this value is
     * used only to create storage for the first time
     */
    private byte initialLanguage;
    
    /**
     * Initialize newly created SettingsStore<br>
     *
     * @param name the name of RecordStore
     * @param initialLanguage the initial language setting
     */
    public SettingsStore(String name, byte initialLanguage) {
        this.name = name;
        this.initialLanguage = initialLanguage;
    }
    
    /** Open the record store for creation */
    private void openForCreate() throws RecordStoreException {
        recordStore = RecordStore.openRecordStore(name, true);
    }
    
    /** Open the record store for use */
    private void openExisting() throws RecordStoreException {
        recordStore = RecordStore.openRecordStore(name, false);
    }
    
    /** Close the record store */
    private void close() throws RecordStoreException {
        recordStore.closeRecordStore();
        recordStore = null;
    }
    
    /**
     * Retrieve data from storage and create ConfigData object
     * filled with these data.<br>
     * <br>
     * ConfigData object is then returned to caller.<br>
     * Returns null if reading occures abnormally
     *
     * @return reference to ConfigData object
     */
    public final ConfigData load() {
        try {
            if (!exists()) {
                // A new store is filled with three single-byte records. On an empty store RMS
                // gives them ids 1, 2 and 3, and the reads below depend on those ids.
                openForCreate();
                close();
                openExisting();
                byte[] data = new byte[1];
                data[0] = 0;
                recordStore.addRecord(data, 0, 1);
                data[0] = 0;
                recordStore.addRecord(data, 0, 1);
                // Record 3 holds the language, which starts at the detected language. Records 1
                // and 2 (currency and startup screen) start at 0.
                data[0] = initialLanguage;
                recordStore.addRecord(data, 0, 1);
                close();
            }
            openExisting();
            byte[] dataBuffer;
            // read the three single-byte records in order
            if ((dataBuffer = recordStore.getRecord(1)) == null) {
                // This return, like the two below, leaves the store open.
                return null;
            }
            ConfigData settings = new ConfigData();
            // The record order is fixed: 1 holds currency, 2 holds mode (startup screen) and 3
            // holds language. save() must use the same order.
            settings.currency = dataBuffer[0];
            if ((dataBuffer = recordStore.getRecord(2)) == null) {
                return null;
            }
            settings.mode = dataBuffer[0];
            if ((dataBuffer = recordStore.getRecord(3)) == null) {
                return null;
            }
            settings.language = dataBuffer[0];
            // close the record store
            close();
            return settings;
        }
        catch (RecordStoreException rse) { }
        return null;
    }
        
    /** Return true if storage already exists */
    private boolean exists() {
        String[] names = RecordStore.listRecordStores();
        if (names == null || names.length == 0) {
            return false;
        }
        // The byte counter limits the search to the first 127 store names.
        for (byte i = 0; i < names.length; ++i) {
            if (names[i].equals(name)) {
                return true;
            }
        }
        return false;
    }

    /** 
     * Save recieved configuration settings in storage<br>
     * 
     * @param settings reference to ConfigData object providing
     * current configuration settings
     */
    public final void save(ConfigData settings) {
        try {
            // if not exists, create the record store
            if (!exists()) {
                // The create branch relies on a new store assigning ids 1 to 3 in the order the
                // records are added.
                openForCreate();
                close();
                openExisting();
                byte[] data = new byte[1];
                data[0] = settings.currency;
                recordStore.addRecord(data, 0, 1);
                data[0] = settings.mode;
                recordStore.addRecord(data, 0, 1);
                data[0] = settings.language;
                recordStore.addRecord(data, 0, 1);
            }
            // update existing
            else {
                openExisting();
                byte[] data = new byte[1];
                data[0] = settings.currency;
                // setRecord overwrites in place, so records 1 to 3 must already exist. Any failure
                // is only printed.
                recordStore.setRecord(1, data, 0, 1);
                data[0] = settings.mode;
                recordStore.setRecord(2, data, 0, 1);
                data[0] = settings.language;
                recordStore.setRecord(3, data, 0, 1);
            }
            // close the record store
            close();
        } catch (Exception e) {
            System.out.println("GiveUpSmokingStorage->setGiveUpSmokingStorageConfigSettings2 exception: " + e.getMessage());
            try { if (recordStore != null) close(); } catch (RecordStoreException rse) { }
        }
    }
}
