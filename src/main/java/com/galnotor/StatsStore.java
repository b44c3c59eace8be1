package com.galnotor;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
  * 
    * The class that takes care of saving the current user's 
    * stats in a record store.
    * Preserves the dates and parameters to keep track 
    * of the progress
  */
public final class StatsStore {
	/*
	* The recordstore instance used
	*/
	private RecordStore store = null;
	
	/* The Recordstore name
	*/
	private final String recordName;
	
	/*
	* Constructs an instance of StatsStore
	* with an empty store
	*/
	public StatsStore(String storeName){
		super();
		recordName = storeName;
	}

	/** 
    * Tries to open the store, returns no value
	*/
	private void openStore() throws RecordStoreException{
		// Opens an existing store only. It throws if the store is missing, so callers check
		// exists() first.
		this.store = RecordStore.openRecordStore(recordName, false);
	}
	
	/** 
    * Tries to close the store, returns no value.
    * Sets the local instance to null 
    * 
    */
	private void closeStore() throws RecordStoreException{
		// Precondition: the store is open. The reference is cleared so a closed store is never
		// reused.
		this.store.closeRecordStore();
		store = null;
	}

	/** 
	 * Retrieves the saved statistics from the application.
	 *
	 *  @return The save data object. A null object is returned
	 *  if there is an error or no saved statistics are found.
	 */
	public final SaveData load(){
		try{
			/* If the store doesn't actually exist,
			 * then no save data exists. 
			*/
			if(exists() == false)
				return null;

			openStore();

			// Records 1 to 7 have fixed meanings that match the order in which save adds them.
			// Changing the order in either method breaks the other.
			byte[] data = this.store.getRecord(1);
			if(data == null) return null;
			/* If the data doesn't exist, return null indicating that
			 * the record doesn't exist
			*/

			final SaveData saveData = new SaveData();

			// Records 1 to 5 hold an int as decimal text.
			saveData.quitYear = Integer.parseInt(new String(data));

			//---------------------------------
			data = this.store.getRecord(2);

			if(data == null) return null;
			saveData.quitMonth = Integer.parseInt(new String(data));
			//---------------------------------

			//---------------------------------
			data = this.store.getRecord(3);

			if(data == null) return null;
			saveData.quitDay = Integer.parseInt(new String(data));
			//---------------------------------

			//---------------------------------
			data = this.store.getRecord(4);

			if(data == null) return null;
			saveData.quitHour = Integer.parseInt(new String(data));
			//---------------------------------

			//---------------------------------
			data = this.store.getRecord(5);

			if(data == null) return null;
			saveData.quitMinute = Integer.parseInt(new String(data));
			//---------------------------------

			//---------------------------------
			data = this.store.getRecord(6);

			if(data == null) return null;
			// Record 6 is a single raw byte, not text.
			saveData.cigarettesPerDay = data[0];
			//---------------------------------

			//---------------------------------
			data = this.store.getRecord(7);

			if(data == null) return null;
			// Record 7 is the text's bytes in the platform default encoding.
			saveData.priceText = new String(data);
			//---------------------------------
			
			closeStore();

			return saveData; 
		}catch(RecordStoreException ex){
			try{ if(this.store != null) closeStore(); }catch(RecordStoreException e){ }
		}
		
		// A RecordStoreException gives the same result as having no saved data.
		return null;
	}

	/**
	  * Checks if the record store of this class exists.
	  *
	  * @return True if saved data exists; otherwise,
	  * false is returned.
	  */
	private boolean exists(){
		
		/* Get the list of the record stores */
		final String rmsStores[] = RecordStore.listRecordStores();

		/* If the array is empty, then no save data exists */
		if(rmsStores == null || rmsStores.length == 0){
			// A null or empty list means no record store exists at all.
			return false;
		}

		/* Loop through each item, trying to find the corect
		 * save data store.
		 */
		for(byte count = 0; count < rmsStores.length; count++){
			/* If the names match, the record store exists */
			if(rmsStores[count].equals(recordName)){
				/* The record store exists */
				return true;
			}
		}

		/* If we got to this point, then the record store
		 * could not be found.
		 */
		return false;
	}

	/**
	  * Saves the statistics of the save data object
	  * provided into the record store.
	  *
	  * @param saveData the save data object to be saved.
	  */
	public final void save(final SaveData saveData){
		try{
			// In a new store, addRecord hands out ids 1, 2, 3 and so on in call order. The seven
			// adds below therefore must stay in this order, matching the ids that load reads.
			if(exists() == false){
				this.store = RecordStore.openRecordStore(recordName, true);
				closeStore();
				openStore();
				
				String lastCur = String.valueOf(saveData.quitYear);
				this.store.addRecord(lastCur.getBytes(), 0, lastCur.length());

				lastCur = String.valueOf(saveData.quitMonth);
				this.store.addRecord(lastCur.getBytes(), 0, lastCur.length());

				lastCur = String.valueOf(saveData.quitDay);
				this.store.addRecord(lastCur.getBytes(), 0, lastCur.length());

				lastCur = String.valueOf(saveData.quitHour);
				this.store.addRecord(lastCur.getBytes(), 0, lastCur.length());

				lastCur = String.valueOf(saveData.quitMinute);
				this.store.addRecord(lastCur.getBytes(), 0, lastCur.length());

				byte[] data = new byte[1];
				data[0] = saveData.cigarettesPerDay;
				this.store.addRecord(data, 0, data.length);
				
				data = saveData.priceText.getBytes();
				this.store.addRecord(data, 0, data.length);
			}else{
				// In an existing store, each value overwrites its record by fixed id.
				openStore();
				
				String lastCur = String.valueOf(saveData.quitYear);
				this.store.setRecord(1,lastCur.getBytes(), 0, lastCur.length());

				lastCur = String.valueOf(saveData.quitMonth);
				this.store.setRecord(2,lastCur.getBytes(), 0, lastCur.length());

				lastCur = String.valueOf(saveData.quitDay);
				this.store.setRecord(3,lastCur.getBytes(), 0, lastCur.length());

				lastCur = String.valueOf(saveData.quitHour);
				this.store.setRecord(4,lastCur.getBytes(), 0, lastCur.length());

				lastCur = String.valueOf(saveData.quitMinute);
				this.store.setRecord(5,lastCur.getBytes(), 0, lastCur.length());

				byte[] data = new byte[1];
				data[0] = saveData.cigarettesPerDay;
				this.store.setRecord(6, data, 0, data.length);
				
				data = saveData.priceText.getBytes();
				this.store.setRecord(7, data, 0, data.length);
			}
			closeStore();
		}catch(Exception e){
			// Failures are only printed; the caller is not told that nothing was saved.
			System.out.println("GiveUpSmokingStorage->setGiveUpSmokingStorageSettings2 exception: " + e.getMessage());
			try{ if(this.store != null) closeStore(); }catch(RecordStoreException ex){ }
		}
		
	}
}
