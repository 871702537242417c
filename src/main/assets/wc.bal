wpanel1 Panel - 24 60 272 300
wc1 Label wpanel1 10 20 64 40 Giorni
wc2 Label wpanel1 80 20 102 40 Settimana
wc3 Label wpanel1 190 20 64 40 Mese
dayweek Label wpanel1 24 160 224 40 Giorno della settimana
piugiorni Label wpanel1 24 200 224 40 Piu giorni
button1 Button wpanel1 0 255 136 45 Annulla
button2 Button wpanel1 136 255 136 45 OK
