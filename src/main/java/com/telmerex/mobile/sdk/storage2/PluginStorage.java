/*
 * Keeps plugin files in encrypted on-device storage, backed by a plugin database with a config
 * table and a files table, plus a private folder of plugin files. setUpProtection must run first,
 * because it assigns the protection, database and fileStore fields that every other method uses.
 * After choosing a provider it calls verifyDatabase, which either creates the config table,
 * generates keys and writes headers, or loads the keys already stored, and then checks the magic
 * words inside a configDb transaction. Plugins move from the folder into the files table through
 * replacePlugins, importPluginEntry and storePlugin, and are read back through readPlugin and
 * listPluginFiles.
 */
package com.telmerex.mobile.sdk.storage2;

import android.content.Context;

import com.telmerex.mobile.sdk.config.ProtectionMode;
import com.telmerex.mobile.sdk.plugin.ConfigKey;
import com.telmerex.mobile.sdk.plugin.DatabaseException;
import com.telmerex.mobile.sdk.plugin.PluginCodec;
import com.telmerex.mobile.sdk.plugin.PluginManager;
import com.telmerex.mobile.sdk.error.SdkException;
import com.telmerex.mobile.sdk.core.FileStore;
import com.telmerex.mobile.sdk.filestore.FileStoreException;
import com.telmerex.mobile.sdk.plugin.PluginHeader;
import com.telmerex.mobile.sdk.plugin.PluginHeaderException;
import com.telmerex.mobile.sdk.protection.HardwareProtectionProvider;
import com.telmerex.mobile.sdk.protection.NoProtectionProvider;
import com.telmerex.mobile.sdk.protection.ProtectionProvider;
import com.telmerex.mobile.sdk.protection.SoftwareProtectionProvider;
import com.telmerex.mobile.sdk.common.FileId;
import com.telmerex.mobile.sdk.model.ProtectionType;
import com.telmerex.mobile.sdk.types.ValueException;
import com.telmerex.mobile.sdk.util.HexCodec;
import com.telmerex.mobile.sdk.util.PluginIndex;
import com.telmerex.mobile.sdk.util.PluginIndexEntry;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PluginStorage {
	public PluginManager database;
	public FileStore			fileStore;
	/**
	 * Stays null after construction until a caller assigns it; importPluginEntry calls find on it
	 * inside a catch-all, so while it is null every import returns without doing anything.
	 */
	public PluginIndex pluginIndex;
	public Context 	context;

	public ProtectionProvider protection;
	/**
	 * Passed to database.setup; it is false for every mode except NONE.
	 */
	public boolean unprotected;

	public PluginStorage(Context context) {
		this.context = context;

        this.pluginIndex = null;
        this.unprotected = true;
    }

	/**
	 * Maps the mode to a provider and a protection type, then builds the database and file folder
	 * and verifies both tables, dropping them and retrying once on failure. HARDWARE and OS both
	 * use HardwareProtectionProvider and differ only in the type set on it.
	 */
	public final void setUpProtection(ProtectionMode p) throws PluginStorageException {
        try {
	        switch (p) {
		        case HARDWARE:
			        protection = new HardwareProtectionProvider();
                    protection.setType(ProtectionType.HW_PROTECTION);
                    unprotected = false;
			        break;
		        case OS:
			        protection = new HardwareProtectionProvider();
                    protection.setType(ProtectionType.OS_PROTECTION);
                    unprotected = false;
			        break;
		        case SOFTWARE:
                    protection = new SoftwareProtectionProvider();
                    protection.setType(ProtectionType.SW_PROTECTION);
                    unprotected = false;
			        break;
				case PLAINTEXT:
					protection = new SoftwareProtectionProvider();
					protection.setType(ProtectionType.NO_PROTECTION);
                    unprotected = false;
					break;
				case NONE:
					protection = new NoProtectionProvider();
					protection.setType(ProtectionType.NONE);
                    unprotected = true;
					break;
		        default:
			        // Reached by any mode not handled above; the SdkException is caught just below
			        // and rethrown as a PluginStorageException.
			        throw new SdkException("Error");
	        }
        } catch(SdkException ex) {
	        throw new PluginStorageException(ex);
        }

		//prepare database
		database = new PluginManager(context);
		database.setup(unprotected);
		// The database and its codec are both given the provider chosen above, so the codec's init
		// sees the same provider that key loading and generation use.
		database.protection = protection;
		database.codec.init(protection, database.filesDb);

		//prepare filestore
		fileStore = new FileStore();
		// The files are kept in a "telmerex" subfolder of the app's private files directory.
		String path = fileStore.path = context.getFilesDir() + "/telmerex";
		File folder = new File(path);
		// mkdirs runs only when the path is missing, so an existing folder is reused as it is.
		if (!folder.exists() && !folder.mkdirs()) {
			throw new FileStoreException("Error while creating folder on filesystem");
		}
		// A plain file at this path passes the exists check above, so this check is what rejects
		// it.
		if (!folder.isDirectory()) {
			throw new FileStoreException("Folder name already taken by a file");
		}

		//ensure files exist; verify database
		if (!verifyDatabase()) {
			//drop tables
			try {
				// On the first failed verification both tables are dropped and drop errors are
				// ignored, for example when a table is absent. The second verifyDatabase call then
				// finds no config table, so it regenerates keys and headers; this discards any
				// plugins and keys stored before.
				String table = database.codec.tableName(PluginCodec.TableId.TABLE_PLUGIN_CONFIG);
				database.configDb.dropTable(table);
			} catch (Exception ex) {
			}
			try {
				String table = database.codec.tableName(PluginCodec.TableId.TABLE_PLUGIN_FILES);
				database.filesDb.dropTable(table);
			} catch (Exception ex) {
			}

			//...try again
			if (!verifyDatabase()) {
				throw new PluginStorageException("Database not readable..abort");
			}
		}
    }

	/**
	 * Reads the stored IV, table secret, key version and key for one table and hands them to the
	 * provider's check methods; nothing is returned. The config table uses protection slot 10 and
	 * the files table slot 11, matching generateTableKeys.
	 */
	public final void loadTableKeys(PluginCodec.TableId table) throws PluginStorageException {
		try {
			//1. extract security info
			int protectionSlot = 0;
			ConfigKey dbIv = null;
			ConfigKey dbKey = null;
			ConfigKey dbKeyVersion = null;
			ConfigKey dbTableSecret = null;

			byte iv[];
			byte keyVersion[];
			byte tableSecret[];
			byte key[];

			switch (table) {
				case TABLE_PLUGIN_CONFIG:
					dbIv = ConfigKey.kDbConfigIv;
					dbKey = ConfigKey.kDbConfigKey;
					dbKeyVersion = ConfigKey.kDbConfigKeyVersion;
					dbTableSecret = ConfigKey.kDbConfigTableSecret;
					protectionSlot = 10;
					break;
				case TABLE_PLUGIN_FILES:
					dbIv = ConfigKey.kPluginFilesIv;
					dbKey = ConfigKey.kPluginFilesKey;
					dbKeyVersion = ConfigKey.kPluginFilesKeyVersion;
					dbTableSecret = ConfigKey.kkPluginFilesTableSecret;
					protectionSlot = 11;
					break;
				default:
					throw new PluginStorageException("Error");
			}
			iv = database.readBlock(dbIv);

			// For keyless providers generateTableKeys never writes a table secret, so an empty
			// array is passed on in its place.
			if (protection.isKeyless()) {
				tableSecret = new byte[0]; // dummy
			} else {
				try {
					tableSecret = database.readBlock(dbTableSecret);
				} catch (Exception ex) {
					throw new DatabaseException(ex);
				}
			}

			// In this branch only the table secret and IV are checked, and the key and key version
			// are never read, which matches generateTableKeys storing no key when usesTableSecret
			// is true.
			if (protection.usesTableSecret()) { //the provider checks the table secret itself
				protection.checkTableSecret(protectionSlot, tableSecret, iv);
			} else { //just decrypt the aes key
				try {
					keyVersion = database.readBlock(dbKeyVersion);
	                // A version that fails validation is wrapped twice on its way out, first as a
	                // PluginStorageException and then as a DatabaseException by the surrounding
	                // catch; the outer catch finally rethrows it as a PluginStorageException.
	                try {
	                    HexCodec.validate(keyVersion);
	                } catch(Exception ex) {
	                    throw new PluginStorageException(ex);
	                }
				} catch (Exception ex) {
					throw new DatabaseException(ex);
				}

				try {
					key = database.readBlock(dbKey);
				} catch (Exception ex) {
					throw new DatabaseException(ex);
				}
				protection.checkKey(protectionSlot, tableSecret, iv, key);
			}
		} catch (Exception ex) {
			throw new PluginStorageException(ex);
		}
	}

    /**
     * Writes a fresh IV first, because both deriveTableSecret and wrapTableSecret take it as
     * input. It then stores either a derived table secret, or a new key with version 1 and, unless
     * the provider is keyless, the key wrapped into a table secret. Entries are written one at a
     * time, so a failure part way through leaves the earlier ones stored.
     */
    public final void generateTableKeys(PluginCodec.TableId table) throws PluginStorageException {
	    try {
		    //1. extract security info
		    int protectionSlot = 0;
		    ConfigKey dbIv = null;
		    ConfigKey dbKey = null;
		    ConfigKey dbKeyVersion = null;
		    ConfigKey dbTableSecret = null;

		    byte iv[];
		    byte keyVersion[];
		    byte tableSecret[];
		    byte key[];

		    switch (table) {
			    case TABLE_PLUGIN_CONFIG:
				    dbIv = ConfigKey.kDbConfigIv;
				    dbKey = ConfigKey.kDbConfigKey;
				    dbKeyVersion = ConfigKey.kDbConfigKeyVersion;
				    dbTableSecret = ConfigKey.kDbConfigTableSecret;
				    protectionSlot = 10;
				    break;
			    case TABLE_PLUGIN_FILES:
				    dbIv = ConfigKey.kPluginFilesIv;
				    dbKey = ConfigKey.kPluginFilesKey;
				    dbKeyVersion = ConfigKey.kPluginFilesKeyVersion;
				    dbTableSecret = ConfigKey.kkPluginFilesTableSecret;
				    protectionSlot = 11;
				    break;
			    default:
				    throw new PluginStorageException("Error");
		    }

		    iv = protection.newIv();
		    try {
			    database.writeConfigEntry(database.codec.createConfigEntry(dbIv, iv));
		    } catch (Exception ex) {
			    throw new DatabaseException(ex);
		    }

		    if (protection.usesTableSecret()) { // the provider derives the table secret itself
			    tableSecret = protection.deriveTableSecret(protectionSlot, iv);
			    try {
				    database.writeConfigEntry(database.codec.createConfigEntry(dbTableSecret, tableSecret));
			    } catch (Exception ex) {
				    throw new DatabaseException(ex);
			    }
		    } else { // generate and store a new aes key
			    key = protection.newKey();
			    try {
				    database.writeConfigEntry(database.codec.createConfigEntry(dbKey, key));
			    } catch (Exception ex) {
				    throw new DatabaseException(ex);
			    }

			    try {
				    try {
					    // Versions start at 1; loadTableKeys later passes this stored value to
					    // HexCodec.validate.
					    keyVersion = HexCodec.encodeVersion(1);
				    } catch (Exception ex) {
					    throw new PluginStorageException(ex);
				    }
				    database.writeConfigEntry(database.codec.createConfigEntry(dbKeyVersion, keyVersion));
			    } catch (Exception ex) {
				    throw new DatabaseException(ex);
			    }

			    if (!protection.isKeyless()) {
				    tableSecret = protection.wrapTableSecret(protectionSlot, iv, key);
				    try {
					    database.writeConfigEntry(database.codec.createConfigEntry(dbTableSecret, tableSecret));
				    } catch (Exception ex) {
					    throw new DatabaseException(ex);
				    }
			    }
		    }
	    } catch (Exception ex) {
		    throw new PluginStorageException(ex);
	    }
    }

	/**
	 * Returns true only when both magic words match, the configDb commit succeeds and readFiles
	 * returns true. Any exception rolls back configDb and returns false, so this method never
	 * throws and setUpProtection sees only the boolean.
	 */
	public final boolean verifyDatabase() {
		PluginCodec.TableId legacyDataTable = PluginCodec.TableId.TABLE_PLUGIN_FILES;

		try {
			try {
				database.configDb.begin();
			} catch (Exception ex) {
				throw new DatabaseException(ex);
			}

			PluginCodec.TableId configTable = PluginCodec.TableId.TABLE_PLUGIN_CONFIG;
			// A missing config table means no keys exist for either table, so keys for both are
			// generated. Headers are written afterwards, through the same database.
			if (!database.exists(configTable)) {
				try {
					String tableName = database.codec.tableName(configTable);
					database.configDb.createTable(tableName);
				} catch (Exception ex) {
					throw new DatabaseException(ex);
				}

				//generate new keys for config table; well re-generate them for legacy tables since they
				//are not existing either
				generateTableKeys(configTable);
				generateTableKeys(legacyDataTable);
				//writing the interface versions to the magic word entries
				writeTableHeader(configTable);
				writeTableHeader(legacyDataTable);
			} else {
				// When loading keys fails, the exception leads to the rollback below and a false
				// result, which is what triggers the drop-and-retry in setUpProtection.
				loadTableKeys(configTable);
                //load keys from existing database
                loadTableKeys(legacyDataTable);
			}

			// Runs on first setup and whenever the files table alone has gone missing; the config
			// keys loaded or generated above are kept.
			if (!database.exists(legacyDataTable)) {
				//reset the file table database
				try {
					database.filesDb.reset();
				} catch (Exception ex) {
					throw new DatabaseException(ex);
				}

				try {
					String tableName = database.codec.tableName(legacyDataTable);
					database.filesDb.setupTable(tableName);
				} catch (Exception ex) {
					throw new DatabaseException(ex);
				}

				//this operations can fail and can be ignored
				try {
					database.writeFileEntry("index0", "val0");
					database.writeFileEntry("index1", "val2");
					database.writeFileEntry("index2", "val0,val1");
				} catch (Exception ex) {

				}
			}

			boolean success = true;

			//load from db
			ConfigKey key = ConfigKey.kDbConfigMagicWord;
			// && short-circuits, so once the config table's check fails the files table's magic
			// word is not read.
			success = success && database.readText(key).equals(database.readString(key));
			key = ConfigKey.kPluginFilesMagicWord;
			success = success && database.readText(key).equals(database.readString(key));

			if (!success) {
				throw new PluginStorageException("Magic word mismatch");
			}

			//we´re ready
			try {
				database.configDb.commit();
			} catch (Exception ex) {
				throw new DatabaseException(ex);
			}

			// The commit happens before readFiles, so a false result here does not undo the
			// changes made above.
			return database.readFiles();
		} catch (Exception ex) {
			// A failing rollback is wrapped and then discarded, keeping the false result.
			try {
				try {
					database.configDb.rollback();
				} catch (Exception ex2) {
					throw new DatabaseException(ex2);
				}
			} catch (Exception ex2) {
			}
			return false;
		}
	}

	/**
	 * Writes the magic word taken from readString(key), the same source verifyDatabase compares
	 * readText against, plus a data version of 2 for the config table or 1 for the files table.
	 * Any failure, including an unknown table, ends up as a PluginStorageException.
	 */
	public final void writeTableHeader(PluginCodec.TableId table) throws PluginStorageException {
		//there are currently two available database tables, which are
		// - the config database
		// - the table containing the file entries

		try {
			//read magic word to write to the entry.
			ConfigKey key = null;
			ConfigKey keyVersion = null;
			switch (table) {
				case TABLE_PLUGIN_CONFIG:
					key = ConfigKey.kDbConfigMagicWord;

					database.writeText(key, database.readString(key));

					keyVersion = ConfigKey.kDbConfigDataVersion;
					database.writeInt(keyVersion, 2);

					break;
				case TABLE_PLUGIN_FILES:
					key = ConfigKey.kPluginFilesMagicWord;

					database.writeText(key, database.readString(key));

					keyVersion = ConfigKey.kPluginFilesDataVersion;
					database.writeInt(keyVersion, 1);

					break;
				default:
					throw new PluginStorageException("Error");
			}
		} catch (Exception ex) {
			throw new PluginStorageException(ex);
		}
	}

	public final void storePlugin(FileId id, FileId index, byte[] pluginContent) throws PluginStorageException {
		try {
			String tableName = database.codec.tableName(PluginCodec.TableId.TABLE_PLUGIN_FILES);
			PluginEntry entry = database.codec.createFileEntry(id, index, pluginContent);
			// Slot 11 is the files-table slot used by generateTableKeys and loadTableKeys, and
			// readPlugin decrypts with the same slot.
			database.encryptEntry(entry, 11);
			database.fileWriter.insert(tableName, entry);
		} catch (Exception ex) {
			throw new DatabaseException(ex);
		}
    }

	/**
	 * Returns null when no entry matches the id, and decrypts only the entries that are found.
	 */
	public final PluginEntry readPlugin(FileId id) throws PluginStorageException {
		try {
			String tableName = database.codec.tableName(PluginCodec.TableId.TABLE_PLUGIN_FILES);
			PluginEntry entry = database.fileReader.find(tableName, id);
			if (entry != null) {
				database.decryptEntry(entry, 11);
			}
			return entry;
		} catch (Exception ex) {
			throw new DatabaseException(ex);
		}
    }

	public final ArrayList<FileId> listPluginFiles() throws PluginStorageException {
		try {
			List<String> index;
			try {
				String tableName = database.codec.tableName(PluginCodec.TableId.TABLE_PLUGIN_FILES);
				index = database.fileReader.listIds(tableName);
			} catch (Exception ex) {
				throw new DatabaseException(ex);
			}

			// Each stored id string is decoded by HexCodec into bytes for a FileId; a string that
			// fails to decode aborts the whole listing with a PluginStorageException.
			ArrayList<FileId> ids = new ArrayList<>(index.size());
			for (String s : index) {
				byte[] id = HexCodec.decode(s);
				ids.add(new FileId(id));
			}
			return ids;
		} catch (Exception ex) {
			throw new PluginStorageException(ex);
		}
    }

	/**
	 * Wraps every import in one fileWriter transaction. importPluginEntry swallows its own
	 * failures, so one bad entry does not roll back the rest; a rollback happens only when begin
	 * or commit fails, or when an import throws something it does not catch itself.
	 */
	public final void replacePlugins(List<String> index) {
		//import the listed entries from the file store into the plugin table
		try {
			try {
				database.fileWriter.begin();
			} catch (Exception ex) {
				throw new DatabaseException(ex);
			}

			//iterate all entries in predefined index
			for (String _id : index) {
				importPluginEntry(_id);
			}
			try {
				database.fileWriter.commit();
			} catch (Exception ex) {
				throw new DatabaseException(ex);
			}
		} catch (Exception ex) {
			try {
				try {
					database.fileWriter.rollback();
				} catch (Exception ex2) {
					throw new DatabaseException(ex2);
				}
			} catch (Exception ex2) {
			}
		}

	}

	/**
	 * Imports one indexed plugin. It decodes the entry's hex id, reads the file named after that
	 * id from fileStore.path, parses its header and skips it if status is nonzero. Otherwise it
	 * stamps the id into the header, re-serializes it, stores it and registers the file. Every
	 * failure path returns silently.
	 */
	public final void importPluginEntry(String id) {
		FileId fileId;
		byte[] pluginContent;
		try {
			PluginIndexEntry indexEntry = pluginIndex.find(id);
			if (indexEntry == null) {
				return;
			}

			int len = indexEntry.hexId.length();
			byte[] pluginId = new byte[len / 2];
			// Each pair of hex digits becomes one byte. For example, "0aff" gives a length of 4
			// and the bytes (0<<4)+10 = 0x0a and (15<<4)+15 = 255, which casts to -1. An odd
			// length makes charAt(i+1) throw, and the catch below turns that into a silent return.
			for (int i = 0; i < len; i += 2) {
				pluginId[i / 2] = (byte) ((Character.digit(indexEntry.hexId.charAt(i), 16) << 4)
                        + Character.digit(indexEntry.hexId.charAt(i+1), 16));
			}
			fileId = new FileId(pluginId);

            try {
				String fileName = HexCodec.encode(fileId.getBytes());
				pluginContent = fileStore.readFile(fileStore.path, fileName);
			} catch(ValueException ex) {
            	throw new FileStoreException(ex);
            }
        }
        catch (Exception ex) {
			return;
		}

        try {
            PluginHeader plugin = PluginHeader.parse(pluginContent);
            if (plugin.status != 0) {
                //this plugin has been deactivated serverside..dont import
	            return;
            }
			if (plugin.status == 0) {
				//fix id
				plugin.fileId = fileId;
				plugin.indexId = fileId;
				plugin.verified = true;
			}
			byte[] raw = PluginHeader.serialize(plugin);
            storePlugin(plugin.fileId, plugin.indexId, raw);
            // Registration runs only after storePlugin returns, so a failed store never registers
            // the file.
            fileStore.registerFile(fileId);
        } catch(PluginHeaderException ex) {

        } catch(PluginStorageException ex) {

        }
	}
}
