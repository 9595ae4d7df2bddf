/*
 * Defines, for DBFlow, one SQLite database tied to DateBaseBean: its name, its version, three
 * disabled options, and six table adapters that are registered when the definition is constructed.
 */
package com.raizlabs.android.dbflow.config;

import com.analysys.easdk.db.DateBaseBean;
import com.analysys.easdk.db.TableBannerBean_Table;
import com.analysys.easdk.db.TableDefaultBannerBean_Table;
import com.analysys.easdk.db.TableDialogAnalyBean_Table;
import com.analysys.easdk.db.TableDialogBean_Table;
import com.analysys.easdk.db.TableTriggerEventBean_Table;
import com.analysys.easdk.db.TableUploadEventBean_Table;

/**
 * This is generated code. Please do not modify
 */
public final class DateBaseBeanDateBaseBean_Database extends DatabaseDefinition {

    /**
     * Each adapter gets this definition, so its table belongs to this database, and is also
     * recorded in the holder.
     */
    public DateBaseBeanDateBaseBean_Database(DatabaseHolder holder) {
        addModelAdapter(new TableBannerBean_Table(this), holder);
        addModelAdapter(new TableDefaultBannerBean_Table(this), holder);
        addModelAdapter(new TableDialogAnalyBean_Table(this), holder);
        addModelAdapter(new TableDialogBean_Table(this), holder);
        addModelAdapter(new TableTriggerEventBean_Table(this), holder);
        addModelAdapter(new TableUploadEventBean_Table(this), holder);

    }

    @Override
    public final Class<?> getAssociatedDatabaseClassFile() {
        return DateBaseBean.class;
    }

    @Override
    public final String getDatabaseName() {
        return "AnalysysEAData";
    }

    @Override
    public final int getDatabaseVersion() {
        // DBFlow compares this with the version stored on the device when opening; raising it
        // triggers upgrade migrations.
        return 7;
    }

    @Override
    public final boolean isForeignKeysSupported() {
        // False leaves SQLite foreign key enforcement off for this database.
        return false;
    }

    @Override
    public final boolean areConsistencyChecksEnabled() {
        return false;
    }

    @Override
    public final boolean backupEnabled() {
        return false;
    }

}
