// Stand-in for ML Kit Translate (not served here): translates with Debian's apertium.
package com.google.mlkit.common.model;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.nl.translate.TranslateRemoteModel;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Downloads nothing; it lists the language codes that Translator's downloadModelIfNeeded adds to
 * the shared set.
 */
public class RemoteModelManager {
  public static final Set<String> downloaded = new CopyOnWriteArraySet<>();
  private static final RemoteModelManager instance = new RemoteModelManager();

  public static RemoteModelManager getInstance() {
    return instance;
  }

  public Task<Void> deleteDownloadedModel(TranslateRemoteModel model) {
    downloaded.remove(model.getLanguage());
    return Tasks.forResult(null);
  }

  public Task<Set<TranslateRemoteModel>> getDownloadedModels(Class<TranslateRemoteModel> type) {
    Set<TranslateRemoteModel> models = new HashSet<>();
    for (String language : downloaded) models.add(new TranslateRemoteModel.Builder(language).build());
    return Tasks.forResult(models);
  }
}
